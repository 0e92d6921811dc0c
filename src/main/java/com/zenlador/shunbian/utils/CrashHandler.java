/*
 * Makes itself the process-wide handler for uncaught exceptions while keeping the previous one. On
 * a crash it writes the stack trace to a timestamped file first, then passes the crash on.
 */
package com.zenlador.shunbian.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Writes an uncaught exception to AppConfig.kmsDir/error/crash&lt;time&gt;.log, then lets the
 * system's handler end the app.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Has to run once, early, before any crash it should catch. Nothing is logged for crashes that
     * happen before it runs.
     */
    public void init(Context context) {
        // a second init keeps the system's handler rather than chaining to itself
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        File dir = new File(AppConfig.kmsDir, "error");
        // Names have one-second resolution, so two crashes in the same second share a file, and
        // the later write replaces the earlier one.
        String name = "crash" + DateUtils.format(new Date(), "yyyyMMddHHmmss") + ".log";
        try {
            // The result of mkdirs is not checked. If the folder is missing, the FileWriter
            // throws, and the catch below logs that instead.
            dir.mkdirs();
            PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, name)));
            ex.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            Log.e("CrashHandler", "crash log not written", e);
        }
        // This is null when init never ran or the system had no handler. In that case only the
        // crashing thread ends.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
