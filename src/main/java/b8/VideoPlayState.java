/*
 * Mutable bean for one video's playback: source URI, paused and sound flags, and position in
 * milliseconds, as ExoPlayer takes it as a start position. Gson turns it into the JSON intent
 * extra that the full-screen player reads and hands back.
 */
package b8;

public class VideoPlayState {

    private int type;
    private String uri;
    private boolean paused;
    private boolean soundOn;
    private long position;

    public long getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
