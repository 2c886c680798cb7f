package com.zlw.main.recorderlib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the recorder library's file helper (not served): the time now in a given format.
 */
public class FileUtils {
    public static String getNowString(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
