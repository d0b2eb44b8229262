/*
 * Declares the SQLite database ishop.db at version 1 and registers its tables, of which the static
 * CarTable instance is the only one.
 */
package com.lc.peach.db;

import com.zcx.helper.db.SQLite;
import com.zcx.helper.db.SQLiteInit;
import com.zcx.helper.db.SQLiteTable;

/**
 * 基础类sqlite库
 */
@SQLiteInit(name = "ishop.db", version = 1)
public class BaseDB extends SQLite {
        public static CarTable baseTable = new CarTable();

        //可以创建多个表单
        @Override
        protected SQLiteTable[] createSQLiteTables() {
            return new SQLiteTable[]{
                    baseTable,
            };
        }
}
