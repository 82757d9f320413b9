// Stand-in for emoji2's EmojiTextViewHelper (R8-renamed emoji.TextViewHelper); emoji2-views is not served.
package emoji

import android.widget.TextView

class TextViewHelper(@JvmField val textView: TextView)
