package app.video.ads.callback;

// Handler told when no video can be shown; callers cast it to VideoAdFallbackHandler.
public interface AdFallbackHandler {
}
