/*
 * The value of kind picks the job. Kind 0 passes the first scanned barcode's raw value to
 * BarcodeScannerActivity. Kind 1 tells MainActivity to load its initial URL. Any other kind turns
 * recognized receipt text into a JSON string for ReceiptScannerActivity. The owner is cast to the
 * activity its kind expects, so pairing a kind with another activity throws ClassCastException.
 */
package com.garsalia.shell

import androidx.appcompat.app.AppCompatActivity
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.text.Text
import org.json.JSONArray
import org.json.JSONObject

internal class ResultCallback2(private val owner: AppCompatActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?): Unit {
        when (kind) {
            0 -> {
                val hostActivity: BarcodeScannerActivity = this.owner as BarcodeScannerActivity
                val barcodes: List<*> = result as List<*>
                val barcode: Barcode? = barcodes.firstOrNull() as Barcode?
                if (barcode != null) {
                    val value: String? = barcode.rawValue
                    // Nothing is delivered when the activity already flags a result as delivered,
                    // and a barcode without a raw value is ignored.
                    if (value != null && !hostActivity.resultDelivered) {
                        hostActivity.finishWithBarcode(value)
                    }
                }
                return
            }
            1 -> {
                (this.owner as MainActivity).loadInitialUrl()
                return
            }
            else -> {
                val recognized: Text = result as Text
                val analysis: String = recognized.text
                val lines: List<String> = analysis.split("\n")
                val trimmedLines: MutableList<String> = ArrayList(lines.size)
                for (line in lines) {
                    trimmedLines.add(line.trim())
                }
                val nonEmpty: List<String> = trimmedLines.filter { it.length > 0 }
                val items: JSONArray = JSONArray()
                var total: Double? = null
                var store: String = ""
                // The store name is the first non-empty line that has no amount and at least three
                // letters; if no line qualifies, store stays empty.
                for (s in nonEmpty) {
                    if (!ReceiptPatterns.amountPattern.containsMatchIn(s)) {
                        if (s.count { Character.isLetter(it) } >= 3) {
                            store = s
                            break
                        }
                    }
                }
                for (s in nonEmpty) {
                    // The last amount on a line is taken as its price, so any earlier amount on
                    // the same line is ignored.
                    val amount: MatchResult? = ReceiptPatterns.amountPattern.findAll(s).lastOrNull()
                    if (amount == null) {
                        continue
                    }
                    // A decimal comma becomes a dot, so 2,49 becomes 2.49; a match that still
                    // fails to parse, such as 1,234.50 turned into 1.234.50, skips the line.
                    val value: Double? = amount.value.replace(',', '.').toDoubleOrNull()
                    if (value == null) {
                        continue
                    }
                    val price: Double = value
                    // Keyword lines never become items. Among them, only total lines that are not
                    // subtotal lines set total, and a later one overrides an earlier one.
                    if (ReceiptPatterns.keywordPattern.containsMatchIn(s)) {
                        if (ReceiptPatterns.totalPattern.containsMatchIn(s) && !ReceiptPatterns.subtotalPattern.containsMatchIn(s)) {
                            total = value
                        }
                    } else {
                        // The item name is the trimmed text before the price: if the amount
                        // pattern matches 2,49 in 'Milk 2,49', the item is 'Milk' priced 2.49.
                        val name: String = s.substring(0, amount.range.first).trim()
                        if (name.length in 2..40 && name.count { Character.isLetter(it) } > 0) {
                            items.put(JSONObject().put("name", name).put("price", price))
                        }
                    }
                }
                // raw keeps the full recognized text; the total and currency keys appear only when
                // a value was found.
                val json: JSONObject = JSONObject().put("store", store).put("items", items).put("raw", analysis)
                if (total != null) {
                    json.put("total", total)
                }
                // Symbols are checked in the order £, €, ₽, $, so the first one present wins and $
                // counts only when none of the others appears.
                val currency: String? = if (analysis.contains('£')) "GBP" else (if (analysis.contains('€')) "EUR" else (if (analysis.contains('₽')) "RUB" else (if (analysis.contains('$')) "USD" else null)))
                if (currency != null) {
                    json.put("currency", currency)
                }
                val receiptJson: String = json.toString()
                (this.owner as ReceiptScannerActivity).finishWithResult(receiptJson)
                return
            }
        }
    }
}
