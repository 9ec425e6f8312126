/*
 * Reloads the variant stock list every time the colour or size spinner reports a selection. When
 * the view is created, it requests the colour and size masters; on success each list gets an "all"
 * entry with id "0", which is preselected. One listener serves both spinners: it stores the chosen
 * id and calls getVariantStock. getVariantStock sends both ids and puts a new adapter over the
 * result in the expandable list. Failed calls are only logged, and unsuccessful responses are
 * ignored.
 */
package com.tellezo.cloudmeretail.stockRequest.NewStockCheck;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.stockRequest.adapter.ColorSpinnerAdapter;
import com.tellezo.cloudmeretail.stockRequest.adapter.LocationListViewAdapter;
import com.tellezo.cloudmeretail.stockRequest.adapter.SizeSpinnerAdapter;
import com.tellezo.cloudmeretail.stockRequest.fragment.OnFragmentInteractionListener;
import com.tellezo.cloudmeretail.stockRequest.model.ColorMaster;
import com.tellezo.cloudmeretail.stockRequest.model.ColorSizeData;
import com.tellezo.cloudmeretail.stockRequest.model.SizeMaster;
import com.tellezo.cloudmeretail.stockRequest.model.stockList.FilterModel;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the variants of SharedStockData.barcode with their stock per location
 * (get-item-variant-stock), narrowed by the colour and size spinners.
 */
public class VariantStockListFragment extends Fragment {
    private String mParam1;
    private String mParam2;
    private ExpandableListView expandableListView;
    private TextView itemName;
    private Spinner colorSP, sizeSP, locSP;
    private List<ColorMaster> colorMasters;
    private List<SizeMaster> sizeMasters;
    private ColorSizeData colorSizeData;
    /**
     * These ids are null until each spinner first reports a selection. The appended "all" entries
     * give "0".
     */
    private String codeColor, codeSize;


    private OnFragmentInteractionListener mListener;

    public VariantStockListFragment() {
        // Required empty public constructor
    }


    public static VariantStockListFragment newInstance(String param1, String param2) {
        VariantStockListFragment fragment = new VariantStockListFragment();
        Bundle args = new Bundle();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_variant_stock_list, container, false);
        colorSP = (Spinner)v.findViewById(R.id.edt_clr);
        sizeSP = (Spinner)v.findViewById(R.id.size_spinner);
        locSP = (Spinner)v.findViewById(R.id.loc_spinner);
        expandableListView = (ExpandableListView)v.findViewById(R.id.myList);
        itemName = (TextView)v.findViewById(R.id.itemName);
        itemName.setText(SharedStockData.itemName);
        // The masters request runs asynchronously; the spinners have no adapter, and so fire no
        // selection, until it succeeds.
        getcololsizeData(SharedStockData.barcode);
        // This listener is shared by both spinners, and the source view tells it which id to
        // update. Any selection triggers a new stock request with both current ids, including the
        // one fired by the preselection when the masters load. The other id may still be null if
        // its spinner has not reported yet.
        AdapterView.OnItemSelectedListener filter = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (adapterView == colorSP) {
                    codeColor = colorMasters.get(i).getId();
                } else {
                    codeSize = sizeMasters.get(i).getId();
                }
                getVariantStock();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
        colorSP.setOnItemSelectedListener(filter);
        sizeSP.setOnItemSelectedListener(filter);

        return v;
    }

    /**
     * Fetches the colour and size masters, appends an "all" entry with id "0" to each, and
     * preselects it. The location list in the response is not read here. An unsuccessful response
     * leaves the spinners empty and shows nothing.
     */
    private void getcololsizeData(String barcode) {
        String TOKEN = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");

        SalesService salesService = ServiceGeneratorGSon.createService(SalesService.class, "Bearer " + TOKEN);
        Call<ColorSizeData> call = salesService.getColorSizedata(barcode);
        call.enqueue(new Callback<ColorSizeData>() {
            @Override
            public void onResponse(Call<ColorSizeData> call, Response<ColorSizeData> response) {
                // The screen may have been left while the call was pending.
                if (!isAdded())
                    return;
                if(response.isSuccessful() && response.body() != null) {
                    Log.d("response",response.body().toString());
                    colorSizeData = response.body();
                    colorMasters = colorSizeData.getColourMaster();
                    // allColorIndex is the size before the append, so it is the index of "All";
                    // setSelection(allColorIndex) selects it.
                    int allColorIndex = colorMasters.size();
                    ColorMaster colorMaster = new ColorMaster();
                    colorMaster.setColorName("all");
                    // Here "all" carries the id "0", not "" as in Variant2Fragment, and
                    // getVariantStock sends it as it is.
                    colorMaster.setId("0");
                    colorMasters.add(allColorIndex,colorMaster);
                    sizeMasters = colorSizeData.getSizeMaster();
                    int allSizeIndex = sizeMasters.size();
                    SizeMaster sizeMaster = new SizeMaster();
                    sizeMaster.setName("All");
                    sizeMaster.setId("0");
                    sizeMasters.add(allSizeIndex, sizeMaster);

                    ColorSpinnerAdapter colorSpinnerAdapter = new ColorSpinnerAdapter(getActivity(),R.layout.spinner_layout,R.id.itemView,colorMasters);
                    colorSP.setAdapter(colorSpinnerAdapter);
                    colorSP.setSelection(allColorIndex);
                    SizeSpinnerAdapter sizeSpinnerAdapter = new SizeSpinnerAdapter(getActivity(),R.layout.spinner_layout,R.id.itemView,sizeMasters);
                    sizeSP.setAdapter(sizeSpinnerAdapter);
                    sizeSP.setSelection(allSizeIndex);
                }
            }

            @Override
            public void onFailure(Call<ColorSizeData> call, Throwable t) {
                Log.d("error",t.toString());
            }
        });
    }

    /**
     * Requests variant stock for the barcode, always sending "" as the location along with the
     * current size and colour ids. A successful response replaces the expandable list's adapter
     * with a new LocationListViewAdapter over the body.
     */
    private void getVariantStock() {
        String TOKEN = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        SalesService salesService = ServiceGeneratorGSon.createService(SalesService.class, "Bearer " + TOKEN);
        salesService.getVarientedata(SharedStockData.barcode, "", codeSize, codeColor).enqueue(new Callback<List<FilterModel>>() {
            @Override
            public void onResponse(Call<List<FilterModel>> call, Response<List<FilterModel>> response) {
                // The adapter below needs getActivity(), so a response arriving after the fragment
                // has left its activity is dropped.
                if (!isAdded())
                    return;
                if (response.isSuccessful()) {
                    expandableListView.setAdapter(new LocationListViewAdapter(getActivity(), response.body()));
                }
            }

            // A failure is only logged, and the previously shown list stays in place.
            @Override
            public void onFailure(Call<List<FilterModel>> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement OnFragmentInteractionListener throws a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

}
