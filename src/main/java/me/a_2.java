package me;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class a_2 {

    /** RxJava's io scheduler. */
    public static Scheduler b() {
        return Schedulers.io();
    }
}
