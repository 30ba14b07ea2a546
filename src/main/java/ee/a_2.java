package ee;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class a_2 {

    /** The main thread's scheduler. */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
