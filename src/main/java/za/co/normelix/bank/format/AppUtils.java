/*
 * Static helpers with no shared fields, so they can be called in any order. They build a request
 * nonce from an MD5 of a random UUID plus the current time, format amounts in US style, and turn a
 * GMT timestamp into a local time of day. They also build paths under the app's private files
 * directory, rewrite a leading-zero phone number, check an email pattern and open a PDF viewer
 * through a FileProvider URI.
 */
package za.co.normelix.bank.format;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateFormat;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.bankmodule.R;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import timber.log.Timber;

public class AppUtils {

  /**
   * The result is the first 13 of the 32 hex digits of the MD5 of a random UUID, then #, then the
   * current epoch milliseconds; if hashing fails, the builder stays empty and substring throws.
   */
  public static String generateNonce() {
    String uuid = UUID.randomUUID().toString();
    StringBuilder val = new StringBuilder();
    try {
      byte[] bytes = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
              ? uuid.getBytes(StandardCharsets.UTF_8)
              : uuid.getBytes("UTF-8");
      final MessageDigest md = MessageDigest.getInstance("MD5");
      byte[] array = md.digest(bytes);
      for (byte anArray : array) {
        val.append(String.format("%02x", anArray));
      }
    } catch (Exception e) {
      Timber.e(e);
    }

    String result  = val.toString().substring(0, 13) + "#" + new Date().getTime();
    Timber.i("Nonce: "+result);
    return result;
  }

  public static  String formatAmount(float amount) {
    BigDecimal plainAmount = new BigDecimal(String.valueOf( amount));
    // Scale is raised to at least 1, so the plain string always has a fractional part and
    // amtPart[1] exists: 5f becomes 5.0 and 1.0E7 becomes 10000000.0.
    String []  amtPart =  plainAmount.setScale(Math.max(1, plainAmount.scale())).toPlainString().split("\\.");
    float rand = Float.parseFloat(amtPart[0]);
    String cents;

    // Three or more decimals are cut, not rounded: 12.345 gives cents 34 and 12.34 overall.
    if(amtPart[1].length()> 2)
    {
      cents = amtPart[1].substring(0,2);
    }else {
      DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
      DecimalFormat decimalFormat = new DecimalFormat("#.##", decimalFormatSymbols);
      decimalFormat.setGroupingUsed(false);
      decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
      decimalFormat.setMinimumIntegerDigits(1);
      // String.valueOf of a finite float always holds a dot, as in 5.0, so two fraction digits are
      // forced and the split below yields cents: 5 gives 00 and 1234.5 gives 50.
      decimalFormat.setMinimumFractionDigits(String.valueOf(amount).contains(".") ? 2 : 0);
      decimalFormat.setMaximumFractionDigits(2);

      String formattedAmount = decimalFormat.format( amount );
      String [] amountParts = formattedAmount.split("\\.");
      cents= amountParts[1];
    }
    NumberFormat nf = NumberFormat.getInstance(Locale.US);
    String stringRand  = nf.format(rand);

    return stringRand + "." + cents ;
  }

    public static String formatTimeOfDay(String lastReqTime) {
      // The timestamp is the text after the first comma; input without a comma throws
      // ArrayIndexOutOfBoundsException.
      String[]parts = lastReqTime.split(",");

      String fTime =parts[1].trim();
      try {
        // Parsed as GMT with month names in the device's default locale; on a parse failure, the
        // trimmed text is returned unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm:ss z");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = sdf.parse(fTime);
        String newTime = "hh:mm aa";
        // The output pattern follows the device's 24-hour setting and is formatted in the default
        // time zone.
        if(DateFormat.is24HourFormat(CustomerApplication.getInstance().getApplicationContext()))
        {
          newTime = "HH:mm";
        }
        SimpleDateFormat sdc = new SimpleDateFormat(newTime);

        sdc.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getID()));
         fTime =sdc.format(date);
      } catch (ParseException e) {
       Timber.e(e);
      }
      return fTime;
    }

  /**
   * These two only build paths under the Free or Paid subfolder of the private files directory;
   * neither creates the folder or the file.
   */
  public static File getFreeFile(Context context, String name) {
    return new File(context.getFilesDir(), "Free/" + name);
  }

  public static File getPaidFile(Context context, String name) {
    return new File(context.getFilesDir(), "Paid/" + name);
  }

  public static String toInternationalMsisdn(String msisdn) {
    // Only a leading zero is replaced, since startsWith guarantees the first 0 is at index 0:
    // 0123456789 becomes 27123456789.
    return msisdn.startsWith("0") ? msisdn.replaceFirst("0", "27") : msisdn;
  }

  public static boolean isValidEmail(String email) {
    final String regex = "^\\w+([\\.-]\\w+)*@\\w+([\\.-]\\w+)*(\\.\\w{2,3})+$";
    final Pattern pattern = Pattern.compile(regex);
    final Matcher matcher = pattern.matcher(email);
    return matcher.matches();
  }

  public static void openPdf(File file, Context context) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

    // getUriForFile throws IllegalArgumentException when the file lies outside the paths
    // configured for this authority.
    Uri uri = FileProvider.getUriForFile(context, "com.normelix.HelloFinSurv.provider", file);
    intent.setDataAndType(uri, "application/pdf");

    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    if (intent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(intent);
    } else {
      Toast.makeText(context, context.getString(R.string.no_resource), Toast.LENGTH_SHORT)
              .show();
    }
  }
}
