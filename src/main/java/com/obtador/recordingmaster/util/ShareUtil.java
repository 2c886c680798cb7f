package com.obtador.recordingmaster.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.obtador.recordingmaster.R;

import java.io.File;

public class ShareUtil {
    private static final String TAG = "ShareUtil";

    /**
     * 分享文件
     */
    public static void shareFile(Context context, String filePathOrUri, String type) {
        // Accepts either a local file path or a URI string. All exceptions are logged and
        // swallowed, so the caller gets no result.
        try {
            File file = new File(filePathOrUri);

            Intent intent = new Intent(Intent.ACTION_SEND);
            Uri uri;
            if (!file.exists()) {
                uri = Uri.parse(filePathOrUri);
                if (uri == null) {
                    return;
                }
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Lets the receiving app read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (TextUtils.isEmpty(type)) {
                    // An empty type falls back to any MIME type.
                    type = "*/*";
                }
                intent.setType(type);

                Intent chooser = Intent.createChooser(intent, context.getString(R.string.flight_log_dialog_share_title));

                // Checks the base intent. If no app handles it, nothing is shown.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(chooser);
                }
            } else {
                // The authority must match the provider declared as package name plus
                // ".fileProvider". getUriForFile throws for files outside its configured paths.
                String authority = context.getPackageName() + ".fileProvider";
                uri = FileProvider.getUriForFile(context, authority, file);

                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (TextUtils.isEmpty(type)) {
                    type = "*/*";
                }
                intent.setType(type);
                Intent chooser = Intent.createChooser(intent, context.getString(R.string.flight_log_dialog_share_title));

                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(chooser);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "shareFile: ", e);
        }

    }
}
