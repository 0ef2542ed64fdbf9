// Stands for androidx.compose.material3.TextKt (Text). Its text auto-size argument is newer than
// material3 1.3.1 and is always left at its default by the callers.
package g1

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import j1.color
import j1.isDefault
import j1.modifier
import j1.t_2
import j1.textUnit

object aa_2 {
    @JvmStatic
    fun g(
        text: String, modifier: Modifier?, color: Any?, autoSize: Any?, fontSize: Any?, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: t_2, changed: Int, changed1: Int, default: Int,
    ) = composer.emit {
        fun <T> arg(value: T, index: Int): T? = if (isDefault(default, index)) null else value
        // The overflow argument is dropped and every text is clipped, unlike material3's Text,
        // which applies the overflow it is given, such as an ellipsis.
        Text(
            text, modifier(modifier, default, 1), color(color, default, 2), textUnit(fontSize, default, 4),
            arg(fontStyle, 5), arg(fontWeight, 6), arg(fontFamily, 7), textUnit(letterSpacing, default, 8),
            arg(textDecoration, 9), arg(textAlign, 10), textUnit(lineHeight, default, 11),
            TextOverflow.Clip, arg(softWrap, 13) ?: true, arg(maxLines, 14) ?: Int.MAX_VALUE, arg(minLines, 15) ?: 1,
            arg(onTextLayout, 16), arg(style, 17) ?: LocalTextStyle.current,
        )
    }
}
