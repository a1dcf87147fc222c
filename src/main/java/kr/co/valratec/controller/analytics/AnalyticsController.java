/*
 * Abstract holder that re-exposes the shared GAController singleton as instance.
 */
package kr.co.valratec.controller.analytics;

public abstract class AnalyticsController {
    public static final GAController instance = GAController.INSTANCE;
}
