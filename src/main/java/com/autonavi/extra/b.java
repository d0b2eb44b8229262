/*
 * Keeps a list of entries behind one lock on the class object, so every instance of b shares a
 * single monitor and calls on different instances also wait for each other. a() appends to the
 * list and f() empties it. The readers walk the list in insertion order: g() joins the strings the
 * entries give into one semicolon-terminated text, and j() returns the first non-null object any
 * entry gives.
 */
package com.autonavi.extra;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class b {
    /**
     * Created empty by the constructor; f() is the only place that clears it.
     */
    private List<a> a;

    public b() {
        this.a = new ArrayList<>();
    }

    public final void a() {
        synchronized (b.class) {
            if (this.a != null) {
                // Adds a null element; g() and j() skip nulls, so it changes neither result.
                this.a.add(null);
            }
        }
    }

    public final void b() {
        synchronized (b.class) {
            Iterator it = this.a.iterator();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    public final void c() {
        synchronized (b.class) {
            Iterator it = this.a.iterator();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    public final void d() {
        synchronized (b.class) {
            Iterator it = this.a.iterator();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    public final void e() {
        synchronized (b.class) {
            Iterator it = this.a.iterator();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    public final void f() {
        synchronized (b.class) {
            Iterator it = this.a.iterator();
            while (it.hasNext()) {
                it.next();
            }
            this.a.clear();
        }
    }

    public final String g() {
        String text;
        synchronized (b.class) {
            StringBuffer stringBuffer = new StringBuffer();
            for (a entry : this.a) {
                // Skips null entries and null or empty text. Entries giving "x" and "y;" produce
                // "x;y;", and an empty list produces "".
                if (!(entry == null || (text = entry.a()) == null || TextUtils.isEmpty(text))) {
                    stringBuffer.append(text);
                    if (!text.endsWith(";")) {
                        stringBuffer.append(";");
                    }
                }
            }
            return stringBuffer.toString();
        }
    }

    public final void h() {
        synchronized (b.class) {
            Iterator it = this.a.iterator();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    public final void i() {
        synchronized (b.class) {
            Iterator it = this.a.iterator();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    public final Object j() {
        Object obj;
        synchronized (b.class) {
            Iterator it = this.a.iterator();
            while (true) {
                if (it.hasNext()) {
                    a entry = (a) it.next();
                    // Stops at the first entry whose b() is non-null; if none qualifies, including
                    // when the list is empty, the loop ends with null.
                    if (entry != null && (obj = entry.b()) != null) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
        }
        return obj;
    }
}
