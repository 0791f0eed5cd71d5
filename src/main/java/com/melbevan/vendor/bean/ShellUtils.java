/*
 * Runs a shell command and collects its output, and parses the text that dumpsys overlay prints
 * into OverlayBean entries for one target package.
 */
package com.melbevan.vendor.bean;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs shell commands, and reads the overlays of a package from the text of `dumpsys overlay`.
 */
public class ShellUtils {
    private static final String TAG = "ShellUtils";

    /** Runs the command with sh and returns what it prints; "" when it cannot run. */
    public static String exuseCmd(String cmd) {
        try {
            // Error output is merged into the same stream, so the returned text mixes both;
            // reading it all before waitFor keeps the process from blocking on a full pipe.
            Process process = new ProcessBuilder("sh", "-c", cmd).redirectErrorStream(true).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            process.waitFor();
            // The exit code is not read, so a failing command still returns whatever it printed.
            return out.toString();
        } catch (IOException | InterruptedException e) {
            Log.e(TAG, "exuseCmd " + cmd + " failed", e);
            return "";
        }
    }

    /**
     * The overlays whose mTargetPackageName is targetPackage, in the order dumpsys lists them.
     * Each overlay is a block of "mName....: value" lines.
     */
    public static List<OverlayBean> convertOverlay(String dumpsys, String targetPackage) {
        List<OverlayBean> overlays = new ArrayList<>();
        String packageName = null;
        String target = null;
        for (String line : dumpsys.split("\n")) {
            String trimmed = line.trim();
            int colon = trimmed.indexOf(':');
            // A line counts only if, once trimmed, it starts with m and has a colon; trim also
            // drops a trailing carriage return.
            if (!trimmed.startsWith("m") || colon < 0) {
                continue;
            }
            // For "mPackageName....: com.a.overlay" the dots are removed from the part before the
            // first colon, giving the key mPackageName and the value com.a.overlay; any later
            // colons stay in the value.
            String key = trimmed.substring(0, colon).replace(".", "");
            String value = trimmed.substring(colon + 1).trim();
            if (key.equals("mPackageName")) {
                packageName = value;
                target = null;
            } else if (key.equals("mTargetPackageName")) {
                target = value;
            } else if (key.equals("mIsEnabled") && packageName != null) {
                if (targetPackage.equals(target)) {
                    overlays.add(new OverlayBean(packageName, Boolean.parseBoolean(value)));
                }
                packageName = null;
            }
        }
        return overlays;
    }
}
