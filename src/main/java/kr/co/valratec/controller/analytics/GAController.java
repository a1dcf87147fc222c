/*
 * Keeps one eagerly built shared instance, a static application field and a raw trackers map;
 * TrackerName lists three tracker keys.
 */
package kr.co.valratec.controller.analytics;

import java.util.HashMap;

import kr.co.valratec.ValratecApplication;

public class GAController {
    public static final GAController INSTANCE = new GAController();
    public static ValratecApplication application;
    public HashMap trackers = new HashMap();

    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }
}
