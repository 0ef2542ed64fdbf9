/*
 * Builds a feedback email from string resources and shows it in a chooser, so the user picks which
 * mail app sends it.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quanobex.moonworshipper.R;

/** Opens the user's mail app with a feedback message to the app's address. */
public final class FeedbackMailer {
    private FeedbackMailer() {
    }

    public static void sendFeedbackEmail(Context context) {
        // SENDTO with a mailto URI offers only apps that handle mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_email_subject, context.getString(R.string.app_name)));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.feedback_email_chooser)));
    }
}
