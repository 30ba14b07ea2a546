package b8;

public class VideoPlayState {

    private int type;
    private String uri;
    private boolean paused;
    private boolean soundOn;
    private long position;

    public long a() {
        return position;
    }

    public int b() {
        return type;
    }

    public String c() {
        return uri;
    }

    public boolean d() {
        return paused;
    }

    public boolean e() {
        return soundOn;
    }

    public void f(boolean paused) {
        this.paused = paused;
    }

    public void g(boolean soundOn) {
        this.soundOn = soundOn;
    }

    public void h(long position) {
        this.position = position;
    }

    public void i(int type) {
        this.type = type;
    }

    public void j(String uri) {
        this.uri = uri;
    }
}
