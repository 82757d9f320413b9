// Stand-in for ML Kit's barcode scanner client as R8 placed it (barcode.BarcodeClient); a type only.
package barcode

open class BarcodeClient
