/*
 * Plain holder of nine String markers: two for the application steps, six for activity steps and
 * one for the role report. Setters accept any value, and passing null clears a marker. Nothing
 * here enforces an order between them, and onDestroy has no marker.
 */
package com.selrivik.pksuper.protocol.bean;

/**
 * Markers of the lifecycle calls forwarded to PKGameSDK; each stays null until its call arrives.
 */
public class PKCheckLifeCycleBean {

    /**
     * The two application markers sit in the same bean as the activity markers, so one bean
     * describes the whole run.
     */
    private String appAttachBaseContext;
    private String appOnCreate;
    private String onCreate;
    private String onStart;
    private String onResume;
    private String onRestart;
    private String onPause;
    private String onStop;
    /**
     * Marks the role report rather than a lifecycle step.
     */
    private String reportedRoleInfo;

    public String getAppAttachBaseContext() {
        return appAttachBaseContext;
    }

    public void setAppAttachBaseContext(String appAttachBaseContext) {
        this.appAttachBaseContext = appAttachBaseContext;
    }

    public String getAppOnCreate() {
        return appOnCreate;
    }

    public void setAppOnCreate(String appOnCreate) {
        this.appOnCreate = appOnCreate;
    }

    public String getOnCreate() {
        return onCreate;
    }

    public void setOnCreate(String onCreate) {
        this.onCreate = onCreate;
    }

    public String getOnStart() {
        return onStart;
    }

    public void setOnStart(String onStart) {
        this.onStart = onStart;
    }

    public String getOnResume() {
        return onResume;
    }

    public void setOnResume(String onResume) {
        this.onResume = onResume;
    }

    public String getOnRestart() {
        return onRestart;
    }

    public void setOnRestart(String onRestart) {
        this.onRestart = onRestart;
    }

    public String getOnPause() {
        return onPause;
    }

    public void setOnPause(String onPause) {
        this.onPause = onPause;
    }

    public String getOnStop() {
        return onStop;
    }

    public void setOnStop(String onStop) {
        this.onStop = onStop;
    }

    public String getReportedRoleInfo() {
        return reportedRoleInfo;
    }

    public void setReportedRoleInfo(String reportedRoleInfo) {
        this.reportedRoleInfo = reportedRoleInfo;
    }
}
