/*
 * Loads a patch dex into a PatchClassLoader, then, for each patch class whose name also resolves
 * in the application's class loader, swaps every constructor and method marked with ReplaceMethod
 * into the matching original through SophixNative.replaceMethod. Device support is decided once,
 * when the class loads, and shared by all instances; an unsupported device gets a status-4 report
 * and never gets an odex path or loader. Before loading, the odex is checked: a verified one is
 * reused, while an invalid one is deleted and rebuilt by loadDex, then marked. Calling loadPatch
 * runs applyPatch only when reWrite is true, but sets the status to PATCHED either way.
 */
package com.taobao.sophix.core.dex.patch;

import android.app.Application;
import android.os.Build;

import com.taobao.sophix.core.dex.Patchable;
import com.taobao.sophix.core.dex.PatchStatus;
import com.taobao.sophix.core.dex.SophixNative;
import com.taobao.sophix.util.OdexVerifier;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Enumeration;

public class HotDexManager implements Patchable {
    /**
     * Static, so every instance shares one result: false for arm64 on API 21 or 22, or when native
     * init fails.
     */
    private static boolean sSupportThisDevice = true;

    static {
        // Hot fix is not supported on arm64 devices running API 21 or 22.
        if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
            for (String abi : Build.SUPPORTED_64_BIT_ABIS) {
                if (abi.equals("arm64-v8a")) {
                    sSupportThisDevice = false;
                }
            }
        }
        // The native part is always initialized, even if the device is already unsupported.
        sSupportThisDevice &= SophixNative.initHotNative();
    }

    private PatchStatus patchStatus = PatchStatus.NOT_PATCH;
    private PatchClassLoader classLoader;
    /**
     * Stays null on unsupported devices, as does classLoader; applyPatch throws before using
     * either.
     */
    private String odexPath;

    public HotDexManager(com.taobao.sophix.aidl.PatchListener listener) {
        if (sSupportThisDevice) {
            // A fixed file name, so every load checks and reuses or rebuilds the same odex.
            odexPath = com.taobao.sophix.SophixCore.getInstance().getPatchContext().getDirectories().getOptDir().getPath() + File.separator + "hotfix-patch.odex";
            final Application application = com.taobao.sophix.SophixCore.getInstance().getPatchContext().application;
            classLoader = new PatchClassLoader(application.getClassLoader());
        } else {
            com.taobao.sophix.report.StatusReporter.report(listener, 4, "current device does't support hotfix.", com.taobao.sophix.SophixCore.getInstance().getPatchContext().getPatchVersion());
        }
    }

    private void applyPatch(File patchFile) throws IOException, ClassNotFoundException, NoSuchMethodException {
        try {
            if (!sSupportThisDevice) {
                throw new Exception("Hot fix is not supported for this device!");
            }
            // True when the odex is missing or was just deleted, meaning loadDex will write a
            // fresh one that must be marked verified afterwards.
            boolean needDeleteOdexFile = false;
            final File optFile = new File(odexPath);
            if (optFile.exists()) {
                if (OdexVerifier.verify(optFile)) {
                    com.taobao.sophix.util.Logger.info("HotDexManager", "applyPatch", "verifyOpt", "odex is legal");
                } else {
                    com.taobao.sophix.util.Logger.warn("HotDexManager", "applyPatch", "verifyOpt", "failed, try to delete opt file.");
                    if (optFile.delete()) {
                        needDeleteOdexFile = true;
                    } else {
                        com.taobao.sophix.util.Logger.error("HotDexManager", "applyPatch", "verifyOpt", "failed to delete opt file.");
                        // Throwing here stops loadDex from running against a stale odex that could
                        // not be removed.
                        throw new Exception("verifyOpt: failed to delete opt file");
                    }
                }
            } else {
                needDeleteOdexFile = true;
            }
            final long t = System.currentTimeMillis();
            final DexFile dexFile = DexFile.loadDex(patchFile.getPath(), odexPath, 0);
            classLoader.addDexFile(dexFile);
            com.taobao.sophix.util.Logger.info("HotDexManager", "applyPatch", "loadDex time consumed(ms)", System.currentTimeMillis() - t);
            if (needDeleteOdexFile) {
                // Marked only after loadDex and addDexFile succeed, so a failed load leaves no
                // verified mark.
                OdexVerifier.markVerified(optFile);
            }
            final Enumeration<String> entries = dexFile.entries();
            Application application = com.taobao.sophix.SophixCore.getInstance().getPatchContext().application;
            while (entries.hasMoreElements()) {
                String entry = entries.nextElement();
                Class<?> originClass;
                try {
                    // Classes the app cannot load are skipped; initialize is true, so the
                    // original's static initializer runs first.
                    originClass = Class.forName(entry, true, application.getClassLoader());
                } catch (Throwable e) {
                    continue;
                }
                Class<?> newClass = Class.forName(entry, true, classLoader);
                for (Constructor cons : newClass.getDeclaredConstructors()) {
                    if (cons.getAnnotation(ReplaceMethod.class) != null) {
                        // A missing original throws NoSuchMethodException, which ends the whole
                        // loop and skips the remaining classes.
                        Constructor originConstructor = originClass.getDeclaredConstructor(resolveClasses(cons.getParameterTypes()));
                        com.taobao.sophix.util.Logger.info("HotDexManager", "replaceMethod", "oldConstructor=", originConstructor, ", newConstructor=" , cons);
                        SophixNative.replaceMethod(originConstructor, cons);
                    }
                }
                for (Method method : newClass.getDeclaredMethods()) {
                    if (method.getAnnotation(ReplaceMethod.class) != null) {
                        Method originMethod = originClass.getDeclaredMethod(method.getName(), resolveClasses(method.getParameterTypes()));
                        com.taobao.sophix.util.Logger.info("HotDexManager", "replaceMethod", "oldMethod=", originMethod, " ,newMethod=" , method);
                        SophixNative.replaceMethod(originMethod, method);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Passes checked exceptions, such as those thrown above, to the caller unchanged
            // instead of wrapping them.
            throw rethrow(thrown);
        }
    }

    /**
     * Swaps each parameter type for the class of the same name seen by this class's own loader,
     * keeping the original when the lookup fails; for example, int.class fails in
     * Class.forName("int") and is kept as is.
     */
    private Class<?>[] resolveClasses(Class<?>[] classes) {
        Class<?>[] copy = new Class<?>[classes.length];
        for (int i = 0; i != classes.length; ++i) {
            try {
                Class<?> clazz = Class.forName(classes[i].getName());
                copy[i] = clazz;
            } catch (Throwable e) {
                copy[i] = classes[i];
            }
        }
        return copy;
    }

    public static boolean isSupported() {
        com.taobao.sophix.util.Logger.info("HotDexManager", "sSupportThisDevice", sSupportThisDevice);
        return sSupportThisDevice;
    }

    @Override
    public PatchStatus getPatchStatus() {
        return patchStatus;
    }

    public void setPatchStatus(PatchStatus patchStatus) {
        this.patchStatus = patchStatus;
    }

    @Override
    public void loadPatch(File patchFile, boolean reWrite) throws IOException, ClassNotFoundException, NoSuchMethodException {
        // With reWrite false nothing is loaded, yet the status still becomes PATCHED.
        if (reWrite) {
            applyPatch(patchFile);
        }
        setPatchStatus(PatchStatus.PATCHED);
    }

    // Throws any throwable unchecked, bypassing the declared exception list.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable escapes unwrapped; the return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }

}
