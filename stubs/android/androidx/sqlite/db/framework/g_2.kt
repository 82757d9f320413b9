// Stand-in for sqlite-framework's FrameworkSQLiteOpenHelper (R8-renamed androidx.sqlite.db.framework.g_2). The served
// sqlite-framework 2.4.0 keeps that class internal, so this one is the helper its public factory makes for the same
// context, name, callback and no-backup flag.
package androidx.sqlite.db.framework

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class g_2(context: Context, name: String?, callback: SupportSQLiteOpenHelper.Callback, useNoBackupDirectory: Boolean) :
    SupportSQLiteOpenHelper by FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, false)
    )
