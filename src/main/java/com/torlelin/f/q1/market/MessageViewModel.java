/*
 * Adapts one timeline message for display: avatar URLs, participant labels, price text and two
 * cleaned renderings of the message body. Both body getters run the same RxJava pipeline
 * synchronously through toBlocking and pass the result to ViewUtils.fromHtml; they differ only in
 * how the kept lines are joined. The trailing getters return other getters' values under generic
 * names.
 */
package com.torlelin.f.q1.market;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.ViewUtils;
import com.torlelin.model.market.timeline.Message;
import com.torlelin.viewmodel.ApiViewModel;

import rx.Observable;

import org.apache.commons.lang3.StringEscapeUtils;

public class MessageViewModel extends ApiViewModel {
    private Context context;
    private Message message;

    public MessageViewModel(Context context, Message message) {
        this.context = context;
        this.message = message;
    }

    public String getRecipientAvatarUrl() {
        // An empty receiver name falls back to the sender's avatar, so both avatars show the
        // sender.
        return TextUtils.isEmpty(message.getReceiverName()) ?
                getSenderAvatarUrl() :
                AppUtils.getAvatarUrl(String.valueOf(message.getReceiverId()));
    }

    public String getSenderAvatarUrl() {
        return AppUtils.getAvatarUrl(String.valueOf(message.getSenderId()));
    }

    public String getSenderName() {
        return message.getSenderName();
    }

    public String getComment() {
        return message.getComment();
    }

    public int getCommentVisibility() {
        return TextUtils.isEmpty(message.getComment()) ? View.GONE : View.VISIBLE;
    }

    public String getDate() {
        return message.getDate();
    }

    public String getParticipants() {
        // A null receiver name gives the sender alone; otherwise the text reads "Sender ▸
        // Receiver".
        return message.getReceiverName() == null ?
                message.getSenderName() :
                message.getSenderName().concat(" ▸ ").concat(message.getReceiverName());
    }

    /**
     * A null message emits nothing, so toList yields an empty list and the body is empty. The ">"
     * check runs before trimming, so an indented quote like "  > text" is kept. For example "Hi\n>
     * old\n\n  Thanks " becomes "Hi\n\nThanks".
     */
    public CharSequence getFormattedBody() {
        // Drops blank and quoted (">") lines and trims the rest before joining them
        String formattedText = Observable.just(message.getMessage())
                .filter(s -> s != null)
                .map(s -> s.replaceAll("\\u00A0", ""))
                .flatMap(s -> Observable.from(s.split("\\r?\\n")))
                .filter(s -> !TextUtils.isEmpty(s.trim()))
                .filter(s -> !">".equals(String.valueOf(s.charAt(0))))
                .map(s -> s.replaceAll("^\\s+|\\s+$", ""))
                .toList()
                .map(list -> StringEscapeUtils.unescapeHtml4(TextUtils.join("\n\n", list)))
                .toBlocking()
                .single();

        // Entities are unescaped before fromHtml parses the text, so an escaped tag such as
        // &lt;b&gt; becomes real markup.
        return ViewUtils.fromHtml(formattedText);
    }

    public Spanned getHtmlBody() {
        // Same filtering as getFormattedBody, but kept lines are joined with a single newline, so
        // "Hi\n\nThanks" there is "Hi\nThanks" here.
        String formattedText = Observable.just(message.getMessage())
                .filter(s -> s != null)
                .map(s -> s.replaceAll("\\u00A0", ""))
                .flatMap(s -> Observable.from(s.split("\\r?\\n")))
                .filter(s -> !TextUtils.isEmpty(s.trim()))
                .filter(s -> !">".equals(String.valueOf(s.charAt(0))))
                .map(s -> s.replaceAll("^\\s+|\\s+$", ""))
                .map(s -> s.replaceAll("(?m)^\\s+$", ""))
                .toList()
                .map(list -> StringEscapeUtils.unescapeHtml4(TextUtils.join("\n", list)))
                .toBlocking()
                .single();

        return ViewUtils.fromHtml(formattedText);
    }

    public String getPriceText() {
        if (message.getPrice() == null) {
            return "";
        }
        return context.getString(R.string.price_value, AppUtils.getUsCurrencyFormat().format(message.getPrice()));
    }

    public int getPriceVisibility() {
        // Needs a price above zero, so a zero price stays hidden even though getPriceText still
        // formats it.
        return message.getPrice() != null && message.getPrice().doubleValue() > 0.0 ? View.VISIBLE : View.GONE;
    }

    public String getReceiverLabel() {
        if (TextUtils.isEmpty(message.getReceiverName())) {
            return getSenderName();
        }
        return message.getReceiverName();
    }

    public String getTitle() {
        return getParticipants();
    }

    public String getImageUrl() {
        return getSenderAvatarUrl();
    }

    public String getDescription() {
        return getDate();
    }

    public Spanned getContent() {
        return getHtmlBody();
    }

    public String getPrice() {
        return getPriceText();
    }
}
