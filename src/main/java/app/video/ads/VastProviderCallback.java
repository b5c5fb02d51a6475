/*
 * Records the result of one VAST provider fetch in the matching AyetSdk.vastTagRequests entry and
 * counts down AyetSdk.videoPartnerCounter. When the count reaches zero and nothing has been sent,
 * the successful tags go to the server as a JSON list with a provider-response check. If none
 * succeeded, a not-available check is sent instead, every entry is marked sent and the fallback
 * handler is told the video is unavailable.
 */
package app.video.ads;

import app.video.ads.callback.ResultListener;
import com.ayetstudios.publishersdk.AyetSdk;
import com.ayetstudios.publishersdk.models.VastTagReqData;

import java.util.ArrayList;

public class VastProviderCallback implements ResultListener {

    public final VideoAdCallback videoAdCallback;

    public final String providerUrl;

    /**
     * May be null; it is forwarded with every follow-up video ad request.
     */
    public final String clickId;

    public VastProviderCallback(VideoAdCallback videoAdCallback, String providerUrl, String clickId) {
        this.videoAdCallback = videoAdCallback;
        this.providerUrl = providerUrl;
        this.clickId = clickId;
    }

    @Override
    public void onTaskDone(boolean success, Object result, boolean flag) {
        // The shared counter starts at the provider count set by VideoAdCallback and drops once
        // per callback, whether or not a matching entry is found.
        AyetSdk.videoPartnerCounter--;
        int doneIndex = AyetSdk.indexOfVastTag(AyetSdk.vastTagRequests, this.providerUrl);
        if (doneIndex > -1) {
            AyetSdk.vastTagRequests.get(doneIndex).setRequestDone(true);
            AyetSdk.vastTagRequests.get(doneIndex).setRequestSuccess(success);
            // Failed, null or empty results are stored as empty content, while the success flag
            // still records the outcome.
            if (!success || result == null || result.toString().isEmpty()) {
                AyetSdk.vastTagRequests.get(doneIndex).setVastTagContent("");
            } else {
                AyetSdk.vastTagRequests.get(doneIndex).setVastTagContent(result.toString());
            }
        }
        if (success && this.clickId != null) {
            this.clickId.length();
        }
        // Runs only when the counter reaches zero and no entry was sent yet; once any entry is
        // marked sent, later triggers are ignored.
        if (AyetSdk.videoPartnerCounter == 0 && noneAlreadySent(AyetSdk.vastTagRequests)) {
            ArrayList<VastTagReqData> ayetSDKVastTagRequestDataList = AyetSdk.vastTagRequests;
            ArrayList arrayList = new ArrayList();
            if (!(ayetSDKVastTagRequestDataList == null || ayetSDKVastTagRequestDataList.size() == 0)) {
                for (int i = 0; i < ayetSDKVastTagRequestDataList.size(); i++) {
                    VastTagReqData data = ayetSDKVastTagRequestDataList.get(i);
                    // Finished entries are marked sent and the successful ones copied; e.g. three
                    // finished fetches with two successes give a list of two.
                    if (data.isRequestDone() && !data.isAlreadySend()) {
                        data.setAlreadySend(true);
                        if (data.isRequestSuccess()) {
                            arrayList.add(new VastTagReqData(data.getVastProvider(), data.getVastTagUrl(), data.getVastTagContent(), data.isRequestDone(), data.isRequestSuccess(), data.isAlreadySend()));
                        }
                    }
                }
            }
            if (arrayList.size() > 0) {
                String videoAdData = new JsonMapper().toJson(arrayList);
                AyetSdk.requestVideoAd(this.videoAdCallback.context, this.videoAdCallback.onlyWifi, this.videoAdCallback.rewarded, this.videoAdCallback.skippable, "", "", this.clickId, videoAdData, "video_last_provider_response_check", new ProviderResponseCheckCallback(this));
                // Returning skips the not-available path below.
                return;
            }
            AyetSdk.requestVideoAd(this.videoAdCallback.context, this.videoAdCallback.onlyWifi, this.videoAdCallback.rewarded, this.videoAdCallback.skippable, "", "", this.clickId, "", "video_not_available_check", new VideoNotAvailableCallback(this));
            ArrayList<VastTagReqData> ayetSDKVastTagRequestDataList2 = AyetSdk.vastTagRequests;
            if (!(ayetSDKVastTagRequestDataList2 == null || ayetSDKVastTagRequestDataList2.size() == 0)) {
                for (int i2 = 0; i2 < ayetSDKVastTagRequestDataList2.size(); i2++) {
                    // Every entry, finished or not, is marked sent so no later callback starts
                    // another request.
                    ayetSDKVastTagRequestDataList2.get(i2).setAlreadySend(true);
                }
            }
            AyetSdk.vastTagRequests = ayetSDKVastTagRequestDataList2;
            ((VideoAdFallbackHandler) this.videoAdCallback.adFallbackHandler).notifyVideoUnavailable();
        }
    }

    // True when the list has entries and none of them has been sent yet.
    private static boolean noneAlreadySent(ArrayList<VastTagReqData> requests) {
        // A null or empty list counts as not ready, so no request is made for an empty round.
        if (requests == null || requests.size() == 0) {
            return false;
        }
        for (int i = 0; i < requests.size(); i++) {
            if (requests.get(i).isAlreadySend()) {
                return false;
            }
        }
        return true;
    }
}
