/*
 * Turns the rows of an account query into XtreamAccount objects for the paging source that
 * XtreamDaoImpl.getAccountsPagingSource builds over the xtreamaccount table. The constructor
 * passes the database, query, flag and table names straight to the superclass. e() maps whatever
 * rows the cursor still holds, one object per row, in cursor order.
 */
package app.serie.data.local;

import android.database.Cursor;

import com.zalratec.iptv.xtream.data.model.XtreamAccount;

import g.x.l_2;
import g.x.n_2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class AccountDataSource extends g.x.u.a<XtreamAccount> {

    public AccountDataSource(g.a.p_2.b<Integer, XtreamAccount> factory, l_2 db, n_2 sqLiteQuery,boolean sqLiteQuery2,String... strArr) {
        super(db, sqLiteQuery,sqLiteQuery2,strArr);
    }

    @Override
    public List<XtreamAccount> e(Cursor cursor) {
        // Each column position is looked up by name once, before the loop, and reused for every
        // row, so the mapping stays correct whatever order SELECT * returns the columns in.
        final int _cursorIndexOfId = g.v.a.h(cursor, "id");
        final int _cursorIndexOfName = g.v.a.h(cursor, "name");
        final int _cursorIndexOfUsername = g.v.a.h(cursor, "username");
        final int _cursorIndexOfPassword = g.v.a.h(cursor, "password");
        final int _cursorIndexOfUrl = g.v.a.h(cursor, "url");
        final int _cursorIndexOfPort = g.v.a.h(cursor, "port");
        final int _cursorIndexOfStatus = g.v.a.h(cursor, "status");
        final int _cursorIndexOfCreatedAt = g.v.a.h(cursor, "created_at");
        final int _cursorIndexOfExpDate = g.v.a.h(cursor, "exp_date");
        final int _cursorIndexOfIsDataLoaded = g.v.a.h(cursor, "isDataLoaded");
        // The list is presized to the cursor's row count. moveToNext advances from the cursor's
        // current position, so an empty result gives an empty list, never null.
        final List<XtreamAccount> _result = new ArrayList<XtreamAccount>(cursor.getCount());
        while(cursor.moveToNext()) {
            final XtreamAccount _item;
            final int _tmpId;
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = cursor.getString(_cursorIndexOfName);
            final String _tmpUsername;
            _tmpUsername = cursor.getString(_cursorIndexOfUsername);
            final String _tmpPassword;
            _tmpPassword = cursor.getString(_cursorIndexOfPassword);
            final String _tmpUrl;
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
            final String _tmpPort;
            _tmpPort = cursor.getString(_cursorIndexOfPort);
            final String _tmpStatus;
            _tmpStatus = cursor.getString(_cursorIndexOfStatus);
            final String _tmpCreated_at;
            _tmpCreated_at = cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpExp_date;
            _tmpExp_date = cursor.getString(_cursorIndexOfExpDate);
            final boolean _tmpIsDataLoaded;
            final int _tmp;
            // isDataLoaded is kept as an integer column: 0 maps to false and every other value to
            // true, so a stored 1 or 2 both give true.
            _tmp = cursor.getInt(_cursorIndexOfIsDataLoaded);
            _tmpIsDataLoaded = _tmp != 0;
            // Arguments follow XtreamAccount's constructor order, the same order accountInserter
            // binds in XtreamDaoImpl. Most of them are Strings, so a swap would still compile but
            // put values in the wrong fields.
            _item = new XtreamAccount(_tmpId,_tmpName,_tmpUsername,_tmpPassword,_tmpUrl,_tmpPort,_tmpStatus,_tmpCreated_at,_tmpExp_date,_tmpIsDataLoaded);
            _result.add(_item);
        }
        return _result;
    }
}
