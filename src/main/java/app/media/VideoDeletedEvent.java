package app.media;

/**
 * The sticky EventBus event that tells an open video screen its video is gone, so it closes.
 */
public class VideoDeletedEvent {
}
