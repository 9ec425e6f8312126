/*
 * Screen that lists draft invoice lines in a vertical RecyclerView. onCreate takes whatever list
 * SharedData holds at that moment and hands it to a DraftDetailAdapter. Nothing here reloads the
 * list, so later changes to SharedData show only if the adapter sees them.
 */
package com.tellezo.cloudmeretail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tellezo.cloudmeretail.database.Invoice;
import com.tellezo.cloudmeretail.sales.adapters.DraftDetailAdapter;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;

import java.util.ArrayList;

public class DraftDetailActivity extends AppCompatActivity {
    private RecyclerView recyclerDraftDetail;
    private RecyclerView.LayoutManager mLayoutManager;

    private DraftDetailAdapter draftDetailAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_detail);
        recyclerDraftDetail=(RecyclerView) findViewById(R.id.recycler_draftsDetail);
        ArrayList<Invoice> invoiceDetails=  SharedData.getDraftsDetails();
        mLayoutManager = new LinearLayoutManager(this);
        recyclerDraftDetail.setLayoutManager(mLayoutManager);
        draftDetailAdapter=new DraftDetailAdapter(DraftDetailActivity.this,invoiceDetails);
        recyclerDraftDetail.setAdapter(draftDetailAdapter);
        // The RecyclerView's size does not depend on its contents, so item changes skip a full
        // relayout.
        recyclerDraftDetail.setHasFixedSize(true);
        // Lets the list scroll together with an enclosing scrolling parent instead of on its own.
        recyclerDraftDetail.setNestedScrollingEnabled(false);
    }

}
