/*
 * Bundles several unrelated callback interfaces into one class, with shared static instances for
 * variants 0 to 4, 6, 7 and 9. The variant is fixed at construction and read only by
 * createExtractors; JSON parsing, cursor conversion and failure printing behave the same for every
 * instance.
 */
package app.common;

import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;

import c5.l_2;

import com.torlania.java.modules.onboarding.OnBoardingActivity;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.q_2;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.extractor.Extractor;

import com.google.android.exoplayer2.extractor.ts.TsExtractor;

import w6.n_2;

public final class ConverterSet implements com.google.android.gms.tasks.OnFailureListener, PurchasesUpdatedListener,
        l_2.b_2, n_2.a_2, com.google.android.exoplayer2.extractor.ExtractorsFactory, CrashlyticsReportJsonTransform.ObjectParser {

    /**
     * Only createExtractors reads this, where 6 selects the FLV extractor.
     */
    public final int variant;

    public ConverterSet(int variant) {
        this.variant = variant;
    }

    @Override
    public Object parse(JsonReader parser) {
        return CrashlyticsReportJsonTransform.e(parser);
    }

    @Override
    public void a(Object obj) {
        ((q_2.c_2) obj).a();
    }

    @Override
    public Extractor[] createExtractors() {
        // Variant 6 yields an FlvExtractor. Every other variant yields a TsExtractor.
        switch (variant) {
            case 6:
                // A fresh array and extractor are built on each call, so no extractor instance is
                // shared between extractions.
                return new Extractor[]{
                    new FlvExtractor(),
                    };
            default:
                return new Extractor[]{
                    new TsExtractor(1, 0, 112800),
                    };
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Delegates to the interface default, which ignores the URI and headers and calls
        // createExtractors().
        return com.google.android.exoplayer2.extractor.ExtractorsFactory.super.createExtractors(uri, map);
    }

    @Override
    public Object apply(Object obj) {
        // Reads every row from the cursor's current position onward; the cursor is neither rewound
        // nor closed here.
        Cursor cursor = (Cursor) obj;
        u4.b_2 dbFn = l_2.p;
        ArrayList arrayList = new ArrayList();
        // moveToNext returns false past the last row, so an empty cursor yields an empty list.
        while (cursor.moveToNext()) {
            x4.i_2.a_2 builder = x4.i_2.a();
            // Columns are read by index, so the query must return them in positions 1, 2 and 3;
            // column 0 is not used.
            builder.b(cursor.getString(1));
            builder.c(f5.a_2.b(cursor.getInt(2)));
            String string = cursor.getString(3);

            // Column 3 holds optional Base64-encoded extras.
            byte[] b = string == null ? null : Base64.decode(string, 0);
            ((x4.b_2.b_3) builder).b = b;
            arrayList.add(builder.a());
        }
        return arrayList;
    }

    @Override
    public void onFailure(Exception exc) {
        // Failures are only printed; nothing is retried or reported back to the caller.
        exc.printStackTrace();
    }

    public static final ConverterSet VARIANT_ZERO = new ConverterSet(0);
    public static final ConverterSet VARIANT_ONE = new ConverterSet(1);

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List list) {
        int i = OnBoardingActivity.DEFAULT_INDEX;
    }
    public static final ConverterSet VARIANT_TWO = new ConverterSet(2);
    public static final ConverterSet VARIANT_THREE = new ConverterSet(3);
    public static final ConverterSet VARIANT_FOUR = new ConverterSet(4);
    public static final ConverterSet VARIANT_SIX = new ConverterSet(6);
    public static final ConverterSet VARIANT_SEVEN = new ConverterSet(7);
    public static final ConverterSet VARIANT_NINE = new ConverterSet(9);
}
