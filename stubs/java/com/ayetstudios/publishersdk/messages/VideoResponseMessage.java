// Stand-in for ayeT's VideoResponseMessage (not served as a jar): the reply of Offers/get_video_ad,
// read by Gson. status is fill, backfill, nofill or failed; providers maps provider name to VAST tag
// URL, in reply order.
package com.ayetstudios.publishersdk.messages;

import java.util.Map;

public class VideoResponseMessage {

    private String status;
    private String click_id;
    private Map<String, String> providers;

    public String getStatus() {
        return status;
    }

    public String getClick_id() {
        return click_id;
    }

    public Map<String, String> getProviders() {
        return providers;
    }
}
