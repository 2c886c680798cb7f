package cn.rennolor.module_ad.template;

/**
 * Stand-in for the ad module's native ad template (ad SDK, not rebuilt).
 */
public class NativeExpress2TemplateSimple {
}
