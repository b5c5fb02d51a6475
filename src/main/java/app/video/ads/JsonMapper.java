package app.video.ads;

import com.google.gson.Gson;

// JSON mapping of the video-ad messages, through one Gson.
public class JsonMapper {

    private final Gson gson;

    public JsonMapper() {
        this.gson = new Gson();
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
