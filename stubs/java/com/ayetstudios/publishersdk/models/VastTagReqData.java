// Stand-in for ayeT's VastTagReqData (not served as a jar): one VAST provider request of a backfill.
// A list of them is sent as the JSON array vast_content_array, keyed by the field names.
package com.ayetstudios.publishersdk.models;

public class VastTagReqData {

    private String vastProvider;
    private String vastTagUrl;
    private String vastTagContent;
    private boolean requestDone;
    private boolean requestSuccess;
    private boolean alreadySend;

    public VastTagReqData(String vastProvider, String vastTagUrl) {
        this.vastProvider = vastProvider;
        this.vastTagUrl = vastTagUrl;
    }

    public VastTagReqData(String vastProvider, String vastTagUrl, String vastTagContent, boolean requestDone, boolean requestSuccess, boolean alreadySend) {
        this.vastProvider = vastProvider;
        this.vastTagUrl = vastTagUrl;
        this.vastTagContent = vastTagContent;
        this.requestDone = requestDone;
        this.requestSuccess = requestSuccess;
        this.alreadySend = alreadySend;
    }

    public String getVastProvider() {
        return vastProvider;
    }

    public String getVastTagUrl() {
        return vastTagUrl;
    }

    public String getVastTagContent() {
        return vastTagContent;
    }

    public boolean isRequestDone() {
        return requestDone;
    }

    public boolean isRequestSuccess() {
        return requestSuccess;
    }

    public boolean isAlreadySend() {
        return alreadySend;
    }

    public void setRequestDone(boolean requestDone) {
        this.requestDone = requestDone;
    }

    public void setRequestSuccess(boolean requestSuccess) {
        this.requestSuccess = requestSuccess;
    }

    public void setVastTagContent(String vastTagContent) {
        this.vastTagContent = vastTagContent;
    }

    public void setAlreadySend(boolean alreadySend) {
        this.alreadySend = alreadySend;
    }
}
