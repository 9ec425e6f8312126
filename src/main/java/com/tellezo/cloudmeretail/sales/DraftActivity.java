package com.tellezo.cloudmeretail.sales;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.database.DatabaseConnection;
import com.tellezo.cloudmeretail.database.Sales;
import com.tellezo.cloudmeretail.sales.adapters.DraftAdapter;

import java.util.List;

/**
 * Lists the sales saved offline as drafts in the local database; a draft opens its lines.
 */
public class DraftActivity extends BaseActivity {

    private RecyclerView recyclerDrafts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);
        recyclerDrafts = findViewById(R.id.recycler_drafts);
        recyclerDrafts.setLayoutManager(new LinearLayoutManager(this));
        // The list stays empty until the query returns and the adapter is set.
        new GetDraftsTask().execute();
    }

    /**
     * Room refuses queries on the main thread, so the drafts are read in the background.
     */
    class GetDraftsTask extends AsyncTask<Void, Void, List<Sales>> {

        @Override
        protected List<Sales> doInBackground(Void... voids) {
            // Runs off the main thread. Room returns an empty list, not null, when there are no
            // drafts.
            return DatabaseConnection.getInstance().getDb().salesDao().getAll();
        }

        @Override
        protected void onPostExecute(List<Sales> drafts) {
            // onPostExecute runs on the main thread, so the adapter can be set here.
            recyclerDrafts.setAdapter(new DraftAdapter(DraftActivity.this, drafts));
        }
    }
}
