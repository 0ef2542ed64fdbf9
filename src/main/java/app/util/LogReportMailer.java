package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quanobex.moonworshipper.R;

/** Opens the user's mail app with a log report: the user's description of the problem. */
public final class LogReportMailer {
    private LogReportMailer() {
    }

    public static void submitLogReport(Context context, String report) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.send_logs_dialog_title));
        intent.putExtra(Intent.EXTRA_TEXT, report);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.feedback_email_chooser)));
    }
}
