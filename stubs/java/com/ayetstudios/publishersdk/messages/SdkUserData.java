// Stand-in for ayeT's SdkUserData (not served as a jar): the reply of Offers/sdk_init and
// Offers/sdk_neo_refresh, read by Gson. A payload key absent from the reply stays -1.
package com.ayetstudios.publishersdk.messages;

public class SdkUserData {

    private String status;
    private String message;
    private int available_currency;
    private int spent_currency;
    private int pending_currency;
    private int rewarded_video_currency_amount;
    private boolean checkRetention;
    private int payload_al = -1;
    private int payload_ct = -1;
    private int payload_pt = -1;
    private int payload_rt = -1;
    private int payload_vr = -1;
    private int payload_vt = -1;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getAvailable_currency() {
        return available_currency;
    }

    public int getSpent_currency() {
        return spent_currency;
    }

    public int getPending_currency() {
        return pending_currency;
    }

    public int getRewarded_video_currency_amount() {
        return rewarded_video_currency_amount;
    }

    public boolean isCheckRetention() {
        return checkRetention;
    }

    public int getPayload_al() {
        return payload_al;
    }

    public int getPayload_ct() {
        return payload_ct;
    }

    public int getPayload_pt() {
        return payload_pt;
    }

    public int getPayload_rt() {
        return payload_rt;
    }

    public int getPayload_vr() {
        return payload_vr;
    }

    public int getPayload_vt() {
        return payload_vt;
    }

    public void setPayload_al(int payload_al) {
        this.payload_al = payload_al;
    }

    public void setPayload_ct(int payload_ct) {
        this.payload_ct = payload_ct;
    }

    public void setPayload_pt(int payload_pt) {
        this.payload_pt = payload_pt;
    }

    public void setPayload_rt(int payload_rt) {
        this.payload_rt = payload_rt;
    }

    public void setPayload_vr(int payload_vr) {
        this.payload_vr = payload_vr;
    }

    public void setPayload_vt(int payload_vt) {
        this.payload_vt = payload_vt;
    }
}
