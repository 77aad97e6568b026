package cn.pk.mylibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Money arithmetic on decimal strings (BigDecimal, half-up; an empty amount counts as 0), date
 * display, files, permissions and other helpers.
 */
public final class Utils {

    private Utils() {
    }

    private static BigDecimal big(String s) {
        return TextUtils.isEmpty(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    /** An amount with 2 decimals: 12.5 → "12.50". */
    public static String Decimal(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An amount string with 2 decimals: "12.5" → "12.50", "" → "0.00". */
    public static String Decimal1(String s) {
        return big(s).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** One decimal (distances in km, ratings): "3.46" → "3.5", "" → "0.0". */
    public static String Decimal3(String s) {
        return big(s).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /** A price as shown: at most 2 decimals, no trailing zeros: "120.50" → "120.5", "100.00" → "100". */
    public static String Decimal4(String s) {
        return big(s).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** a + b at scale decimals. */
    public static String add(String a, String b, int scale) {
        return big(a).add(big(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** a - b at scale decimals. */
    public static String sub(String a, String b, int scale) {
        return big(a).subtract(big(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** a × b at scale decimals. */
    public static String mul(String a, String b, int scale) {
        return big(a).multiply(big(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Drops trailing zeros of the fraction and a bare dot: "1250.0000" → "1250", "12.50" → "12.5". */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }

    /** An amount with 2 decimals: "12.5" → "12.50". */
    public static String toDouble(String s) {
        return Decimal1(s);
    }

    public static String getMD5String(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The file's bytes, null when it can't be read. */
    public static byte[] getBytesByFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** A file path for a file: or content: uri (or a bare path); null when none is known. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** True when every one of permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isSystemAlertWindowPermissionGranted(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** The area code sent to the server for a map adcode: the adcode itself, "" for none. */
    public static String getCode(String adCode) {
        return TextUtils.isEmpty(adCode) ? "" : adCode.trim();
    }

    /** 8 to 20 characters of digits and letters, with at least one digit, one lower- and one upper-case letter. */
    public static boolean checkPassword(String password) {
        return password != null && password.matches("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])[0-9a-zA-Z]{8,20}$");
    }

    private static long lastClickTime;

    /** True for a click within 500 ms of the previous one (to be dropped). */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** A server time: "yyyy-MM-dd[ HH:mm[:ss]]" or epoch milliseconds (seconds if 10 digits); null if neither. */
    static Date parseDate(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        s = s.trim();
        if (s.matches("\\d{10}|\\d{13}")) {
            long t = Long.parseLong(s);
            return new Date(s.length() == 10 ? t * 1000 : t);
        }
        for (String p : DATE_PATTERNS) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
                f.setLenient(false);
                return f.parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** s reformatted to pattern; s unchanged ("" for null) when it isn't a time. */
    static String format(String s, String pattern) {
        Date d = parseDate(s);
        return d == null ? (s == null ? "" : s) : new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    /** Date: "2024-03-05". */
    public static String getTime2(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /** Date in words: "2024年03月05日". */
    public static String getTime3(String time) {
        return format(time, "yyyy年MM月dd日");
    }

    /** Date and minute: "2024-03-05 14:30". */
    public static String getTime4(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** Dotted date: "2024.03.05". */
    public static String getTime5(String time) {
        return format(time, "yyyy.MM.dd");
    }

    /** Month, day and minute: "03-05 14:30". */
    public static String getTime7(String time) {
        return format(time, "MM-dd HH:mm");
    }

    /** Epoch milliseconds as "2024-03-05 14:30". */
    public static String getDate1(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** Now as "2024-03-05 14:30:00". */
    public static String getCurrentTime1() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * A QR code of content, width×height px, in charset with error correction level (L/M/Q/H) and
     * margin (modules), drawn colorBlack on colorWhite; null for empty content or an encoding error.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String charset,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        if (!TextUtils.isEmpty(charset)) hints.put(EncodeHintType.CHARACTER_SET, charset);
        if (!TextUtils.isEmpty(errorCorrection)) hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        if (!TextUtils.isEmpty(margin)) hints.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = m.get(x, y) ? colorBlack : colorWhite;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    /** Writes bitmap to path (PNG for a .png name, else JPEG), making its folder; the path, or "" on failure. */
    public static String saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        boolean png = path.toLowerCase(Locale.ROOT).endsWith(".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            return path;
        } catch (IOException e) {
            return "";
        }
    }
}
