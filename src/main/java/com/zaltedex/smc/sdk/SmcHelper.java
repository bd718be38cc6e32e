/*
 * Checks whether the companion payment service package is installed; if it is not, fetches a
 * version description, downloads the package into the app's cache and offers to install it.
 * checkInstalled starts a VersionCheckTask, which passes the JSON's url-release value to a
 * DownloadTask; that task runs downloadApk in the background, then shows an install, failure or
 * cancellation message. One singleton holds the current Context, the progressDialog that both
 * tasks replace and dismiss, and the cancel flag that the dialog listeners write and the download
 * loop reads. It also fingerprints the installed package's signing certificate with MD5, and
 * offers an MD5 hex helper for strings.
 */
package com.zaltedex.smc.sdk;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zaltedex.smc.sdk.common.SmcConfig;
import com.zaltedex.smc.sdk.common.enums.Stage;
import com.zaltedex.smc.sdk.log.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONObject;

public class SmcHelper {
    /**
     * Process-wide singleton created by getInstance; it keeps a reference to the last Context
     * passed in.
     */
    private static SmcHelper instance;
    private static final String TAG = "SMCHelper";

    private static final String PACKAGE_NAME = "com.zaltedex.smc";
    private static final String APK_FILE_NAME = "temp.apk";
    /**
     * Result codes returned by downloadApk and switched on in DownloadTask.onPostExecute.
     */
    protected static final int RESULT_OK = 1;
    protected static final int RESULT_FAILED = 0;
    protected static final int RESULT_CANCELLED = -1;

    /**
     * Guards both creating the instance and replacing its context.
     */
    private static Object LOCK = new Object();

    /**
     * Used for package queries, dialogs and the cache directory; it is package-private so the
     * dialog listeners can reach it.
     */
    Context context;
    /**
     * Reset by downloadApk at start, set or cleared by the cancel listeners, and checked once per
     * chunk in the download loop.
     */
    boolean downloadCancelled = false;
    /**
     * Shared by both tasks: each onPreExecute assigns a new dialog and dismissProgressDialog
     * clears it, so only one is tracked at a time.
     */
    ProgressDialog progressDialog = null;

    private SmcHelper(Context ctx) {
        this.context = ctx;
    }

    /**
     * Double-checked creation: only the first call builds the instance, and later calls just swap
     * in the new Context, so dialogs follow the most recent caller.
     */
    public static SmcHelper getInstance(Context ctx) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new SmcHelper(ctx);
                }
            }
        } else {
            synchronized (LOCK) {
                instance.context = ctx;
            }
        }
        return instance;
    }

    public boolean checkInstalled() {
        // getVersionCode gives -1 when the package is absent; only then is the check and download
        // flow started, asynchronously, so this call returns false at once.
        int smcVersion = getVersionCode(PACKAGE_NAME);
        if (smcVersion == -1) {
            new VersionCheckTask().execute();
        }
        // A version code of 0 returns false here but does not start the download flow.
        return smcVersion > 0;
    }

    private int getVersionCode(String targetPackage) {
        // Scans every installed package in order; the first name match gives its versionCode, and
        // no match gives -1.
        final List<PackageInfo> installedPackages = context
                .getPackageManager().getInstalledPackages(0);
        for (final PackageInfo packageInfo : installedPackages) {
            if (targetPackage.equals(packageInfo.packageName)) {
                return packageInfo.versionCode;
            }
        }
        return -1;
    }

    private String fetchText(String url) throws IOException {
        // Reads the whole response one byte at a time into a growable buffer, then decodes it with
        // the platform default charset.
        final InputStream is = new URL(url).openConnection().getInputStream();
        final BufferedInputStream bis = new BufferedInputStream(is);
        try {
            // 50 is only the starting capacity; the buffer grows as bytes are appended.
            final ByteArrayBuffer baf = new ByteArrayBuffer(50);
            int current = 0;
            while ((current = bis.read()) != -1) {
                baf.append((byte) current);
            }
            return new String(baf.toByteArray());
        } finally {
            // Closing the buffered stream also closes the connection's input stream beneath it.
            bis.close();
        }
    }

    // Returns RESULT_OK, RESULT_FAILED or RESULT_CANCELLED.
    private int downloadApk(String urlString) throws IOException {
        // Reset so that a cancel left over from an earlier download does not stop this one.
        downloadCancelled = false;
        final URLConnection ucon = new URL(urlString).openConnection();
        if (ucon == null) {
            throw new IOException();
        }
        int contentLength = ucon.getContentLength();
        // The maximum comes from the response length header, so the progress below is counted in
        // bytes as well.
        progressDialog.setMax(contentLength);

        final byte[] buffer = new byte[1024];
        final InputStream inputStream = ucon.getInputStream();
        // The file name is always the same, so each download overwrites the last;
        // InstallClickListener opens this same path.
        final File outFile = new File(context.getCacheDir(), APK_FILE_NAME);
        if (!outFile.exists()) {
            outFile.createNewFile();
        }
        // Removes write permission for everyone and gives it back to the owner only, then makes
        // the file readable by all, so another process such as the package installer can open it
        // from the app's private cache.
        outFile.setWritable(false, false);
        outFile.setWritable(true, true);
        outFile.setReadable(true, false);
        final OutputStream output = new FileOutputStream(outFile);

        try {
            int current = 0;
            int reportedTotal = 0;
            while (true) {
                current = inputStream.read(buffer, 0, buffer.length);
                // read returns -1 at end of stream; a count of 0 also ends the loop.
                if (current <= 0) {
                    break;
                }
                // Checked after a chunk arrives but before it is written, so a cancelled file
                // holds only the chunks written up to that point.
                if (downloadCancelled) {
                    return RESULT_CANCELLED;
                }
                output.write(buffer, 0, current);
                // Running byte total, e.g. three full reads give 3072.
                reportedTotal += current;
                progressDialog.setProgress(reportedTotal);
            }
            output.flush();
        } catch (Exception e) {
            return RESULT_FAILED;
        } finally {
            inputStream.close();
            output.close();
        }
        return RESULT_OK;
    }

    /**
     * Not cancelable, so the back key cannot dismiss it during the version check.
     */
    private ProgressDialog showProgressDialog(CharSequence message) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    private void dismissProgressDialog() {
        try {
            // The null check lets either task call this when no dialog is tracked; if dismiss
            // throws, the error is printed and progressDialog stays set.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The positive button opens the downloaded file for installation; the negative one closes the
     * dialog without action.
     */
    private void showInstallDialog() {
        final AlertDialog.Builder installDialog = new AlertDialog.Builder(
                context);
        installDialog.setTitle("安装提示");
        installDialog
                .setMessage("为保证您的交易安全，需要您安装盛付通安全支付服务，才能进行付款。\n\n点击确定，立即安装。");
        installDialog.setPositiveButton("确定", new InstallClickListener(this));
        installDialog.setNegativeButton("取消", new NoOpClickListener(this));
        installDialog.show();
    }

    private void showInstallFailedDialog() {
        final AlertDialog.Builder installFailedDialog = new AlertDialog.Builder(
                context);
        installFailedDialog.setTitle("提示");
        installFailedDialog.setMessage("安装盛付通安全支付服务失败,请检查手机联网状态是否良好");
        // A null listener means the button only dismisses the dialog.
        installFailedDialog.setPositiveButton("关闭", null);
        installFailedDialog.show();
    }

    // Compares the installed service's signing certificate fingerprint; only checked on the production stage.
    public boolean verifyCertificate() {
        // Only a PROD-stage fingerprint that is non-empty and differs from expectCert, ignoring
        // case, sets this to false.
        boolean verifySuccsed = true;
        // Written in the colon-separated uppercase form that bytesToHex produces, so it can be
        // compared as a string.
        final String expectCert = "A9:2A:34:FF:78:3E:5B:0E:A8:D6:31:0F:36:4A:F1:13";
        try {
            if (SmcConfig.getStage() == Stage.PROD) {
                final String cert = this.getSignatureFingerprint();
                if (!(cert == null || cert.equals(""))) {
                    if (!expectCert.equalsIgnoreCase(cert)) {
                        Logger.log(TAG, "证书指纹不匹配:expect:" + expectCert
                                + ",actual:" + cert);
                        verifySuccsed = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "证书匹配异常:expect:" + expectCert + ",actual:"
                    + e.getMessage());
        }

        return verifySuccsed;
    }

    private String getSignatureFingerprint() {
        String cert = null;
        try {
            // GET_SIGNATURES fills p.signatures, and only the first signature is fingerprinted; if
            // the package is missing, getPackageInfo throws and null is returned.
            final PackageInfo p = context.getPackageManager().getPackageInfo(
                    PACKAGE_NAME, PackageManager.GET_SIGNATURES);
            final Signature[] signatures = p.signatures;
            if (signatures != null && signatures.length > 0) {
                cert = certificateFingerprint(signatures[0].toByteArray());
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return cert;
    }

    /**
     * Parses the raw signature bytes as an X.509 certificate and returns the colon-separated MD5
     * of its encoded form, or null if parsing fails.
     */
    private String certificateFingerprint(byte[] certByte) {
        String md5 = null;
        try {
            final CertificateFactory certFactory = CertificateFactory
                    .getInstance("X.509");
            final X509Certificate x509Cert = (X509Certificate) certFactory
                    .generateCertificate(new ByteArrayInputStream(certByte));
            md5 = digestCertificate(x509Cert, "md5", ":");
        } catch (CertificateException e) {
            e.printStackTrace();
            md5 = null;
        }
        return md5;
    }

    /**
     * Returns null for a null certificate or an empty algorithm, an empty string when the
     * algorithm is unknown or the certificate cannot be encoded, and otherwise the digest's hex
     * bytes joined by toks.
     */
    public static String digestCertificate(X509Certificate cert, String algorithm, String toks) {
        String md5 = null;
        if (cert != null && algorithm != null && algorithm.length() != 0) {
            try {
                final java.security.MessageDigest md = java.security.MessageDigest.getInstance(algorithm);
                final byte[] certByte = cert.getEncoded();
                md5 = bytesToHex(md.digest(certByte), toks);
            } catch (NoSuchAlgorithmException e) {
                md5 = "";
                Log.e(TAG, "不支持[" + algorithm + "]算法！", e);
            } catch (CertificateEncodingException e) {
                md5 = "";
                Log.e(TAG, "证书编码异常！", e);
            }
        }
        return md5;
    }

    /**
     * Formats each byte as two uppercase hex digits joined by toks, e.g. bytes 0x0A and 0xFF with
     * ":" give "0A:FF"; null bytes give an empty string.
     */
    private static String bytesToHex(byte[] bytes, String toks) {
        String returnValue = "";
        if (bytes == null) {
            return returnValue;
        }
        // A null or empty separator means the digits are simply concatenated.
        if (toks == null || toks.length() <= 0) {
            toks = "";
        }
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                returnValue += toks;
            }
            // A negative byte is sign-extended, so -1 prints as ffffffff; keeping the last two
            // digits gives ff, and a single digit such as a gets a leading 0.
            final int v = bytes[i] + 0;
            String temp = Integer.toHexString(v);
            if (temp.length() > 2) {
                temp = temp.substring(temp.length() - 2);
            } else if (temp.length() < 2) {
                temp = "0" + temp;
            }
            returnValue += temp.toUpperCase();
        }
        return returnValue;
    }

    /**
     * Returns the uppercase hex MD5 of src's UTF-8 bytes, 32 characters long, or an empty string
     * for null or empty src.
     */
    @SuppressLint("DefaultLocale")
    public static String md5Hex(String src) {
        String digest = "";
        if (src != null && !src.equals("")) {
            StringBuffer sb = null;
            try {
                final MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(src.getBytes("UTF-8"));
                final byte[] buf = md5.digest();
                sb = new StringBuffer(buf.length * 2);
                for (int i = 0; i < buf.length; i++) {
                    // Values below 0x10 produce a single hex digit, so the leading zero keeps two
                    // digits per byte, e.g. 0x05 becomes 05.
                    if (((int) buf[i] & 0xff) < 0x10) {
                        sb.append("0");
                    }
                    // The & 255 drops the sign, so a byte of -1 prints as ff rather than a
                    // negative value.
                    sb.append(Long.toHexString((long) buf[i] & 255));
                }
            } catch (Exception e) {
                e.printStackTrace();
                sb = null;
            }
            digest = sb.toString().toUpperCase();
        }
        return digest;
    }

    /**
     * First stage after checkInstalled: shows a progress dialog that cannot be cancelled, fetches
     * the version JSON off the UI thread, and passes its url-release value on to a DownloadTask.
     */
    class VersionCheckTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            progressDialog = showProgressDialog("正在检测安全支付服务版本");
        }

        @Override
        protected String doInBackground(Void... params) {
            String url = null;
            try {
                final String data = fetchText(SmcConfig.getVersionUrl());
                final JSONObject json = new JSONObject(data);
                // getString throws when the key is missing; like network and parse errors, that
                // ends as a null url and the failure dialog.
                url = json.getString("url-release");
            } catch (Exception e) {
                e.printStackTrace();
                url = null;
            }
            return url;
        }

        @Override
        protected void onPostExecute(String url) {
            dismissProgressDialog();
            if (url == null) {
                showInstallFailedDialog();
            } else {
                new DownloadTask().execute(url);
            }
        }

    }

    /**
     * Second stage: downloads the APK behind a cancelable horizontal progress dialog, then reports
     * the result with a toast or a dialog.
     */
    class DownloadTask extends AsyncTask<String, Integer, Integer> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancelling the dialog does not stop the task by itself; DownloadCancelListener asks
            // for confirmation and only then sets downloadCancelled.
            progressDialog.setOnCancelListener(new DownloadCancelListener(this));
            progressDialog.setCancelable(true);
            progressDialog.setTitle("下载安装包");
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(String... params) {
            int result = RESULT_OK;
            try {
                // An IOException thrown before the download loop, e.g. a failed connection, is
                // mapped to RESULT_FAILED here, the same code a failure inside the loop gives.
                result = downloadApk(params[0]);

            } catch (Exception e) {
                e.printStackTrace();
                result = RESULT_FAILED;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            dismissProgressDialog();
            switch (result) {
                case RESULT_CANCELLED:
                    Toast.makeText(context, "下载已取消",
                            Toast.LENGTH_SHORT).show();
                    break;
                case RESULT_FAILED:
                    showInstallFailedDialog();
                    break;
                case RESULT_OK:
                    showInstallDialog();
                    break;
                // Any other code is treated as a failure.
                default:
                    showInstallFailedDialog();
                    break;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            progressDialog.setProgress(progress[0]);
        }

        // Gives the dialog listeners access to the enclosing helper.
        SmcHelper getHelper() {
            return SmcHelper.this;
        }

    }

}
