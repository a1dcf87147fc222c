// Stand-in for Crashlytics' report JSON transform: writes the report's fields as a JSON object.
package com.google.firebase.crashlytics.internal.model.serialization;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import org.json.JSONObject;

public class CrashlyticsReportJsonTransform {
    public String reportToJson(CrashlyticsReport report) {
        return new JSONObject(report.fields).toString();
    }
}
