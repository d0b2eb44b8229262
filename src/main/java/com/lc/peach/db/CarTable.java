package com.lc.peach.db;

import com.lc.peach.adapter.CarGoodItem;
import com.zcx.helper.db.SQLiteTable;
import com.zcx.helper.db.SQLiteTableInit;
import com.zcx.helper.entity.AppEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * store_id is the key for delete, query, update and insert filtering, so rows are told apart by it
 * alone.
 */
@SQLiteTableInit(name = "News", delete_field="store_id",
        query_field="store_id",
        insert_filter="store_id",
        update_field="store_id")
public class CarTable extends SQLiteTable<CarTable.CarSq> {
        /**
         * Each row groups one store with its cart goods. The list starts empty rather than null.
         */
        public static class CarSq extends AppEntity {
            public String store_name,store_id;//商家名称 //商家id
            public List<CarGoodItem> list = new ArrayList<>();
        }
}
