/*
 * Shows an item's stock at every location except the one saved as LOCATION_CODE, in one of two
 * modes chosen in onCreateView from the static flag SharedStockData.isVarient. In variant mode it
 * lists the shared variant rows whose barcode matches SharedStockData.barcode, then loads color,
 * size and location lists from the server into three spinners. On submit it queries the server
 * with the chosen codes and redraws the list from the reply. In normal mode it filters the shared
 * normal model's price rows once and lists them, with no network call. The spinner listeners write
 * codeColor, codeSize and codeloc, which the submit handler reads, and submit stays disabled until
 * the spinner lists have arrived.
 */
package com.tellezo.cloudmeretail.stockRequest.NewStockCheck;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.SingleArrayModels.MainStockList;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.SingleArrayModels.StockTypeModel;
import com.tellezo.cloudmeretail.stockRequest.adapter.ColorSpinnerAdapter;
import com.tellezo.cloudmeretail.stockRequest.adapter.LocationSpinnerAdapter;
import com.tellezo.cloudmeretail.stockRequest.adapter.OtherLocationAdapter;
import com.tellezo.cloudmeretail.stockRequest.adapter.OtherLocationVarientAdapter;
import com.tellezo.cloudmeretail.stockRequest.adapter.SizeSpinnerAdapter;
import com.tellezo.cloudmeretail.stockRequest.fragment.OnFragmentInteractionListener;
import com.tellezo.cloudmeretail.stockRequest.model.ColorMaster;
import com.tellezo.cloudmeretail.stockRequest.model.ColorSizeData;
import com.tellezo.cloudmeretail.stockRequest.model.LocMaster;
import com.tellezo.cloudmeretail.stockRequest.model.SizeMaster;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherLocationFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    StockTypeModel stocktype_otherloc = new StockTypeModel();
    /**
     * Holds the results of each filter reply; getLocationforVarient clears this same list object
     * and refills it on every successful submit.
     */
    List<StockTypeModel> varientList_otherloc = new ArrayList<>();
    /**
     * Variant-list adapter: getSearchedItemDetails sets it when the view is created, and
     * getLocationforVarient replaces it after each filter reply.
     */
    OtherLocationVarientAdapter adapter;
    private String mParam1;
    private String mParam2;
    private String barcode;
    private ProgressBar filterProgress;
    private OnFragmentInteractionListener mListener;
    /**
     * Master lists from the color/size/location call, each with an "All" entry added at the end.
     * They stay null until that call succeeds, and the spinner listeners index into them by
     * position.
     */
    private List<ColorMaster> colorMasters;
    private List<LocMaster> locMasters;
    private List<SizeMaster> sizeMasters;
    private RecyclerView recyclerView;
    private Spinner colorSP, locSP, sizeSP;
    private TextView itemname;
    private Button submit;
    private ColorSizeData colorSizeData;
    /**
     * Filter codes sent by filterData, written by the spinner listeners; picking an appended "All"
     * entry sets the matching code to an empty string.
     */
    private String codeColor, codeSize, codeloc;
    private LinearLayoutManager manager;

    public OtherLocationFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both strings in the arguments Bundle rather than in fields, because the framework keeps
     * arguments when it recreates the fragment, and onCreate reads them back from there.
     */
    public static OtherLocationFragment newInstance(String param1, String param2) {
        OtherLocationFragment fragment = new OtherLocationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the bare constructor instead of
        // newInstance, so both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view;
        // The mode flag and both data models are static state in SharedStockData, read only here,
        // so changing them later does not rebuild this view.
        if (SharedStockData.isVarient) {
            view = inflater.inflate(R.layout.fragment_varient3, container, false);
            recyclerView = (RecyclerView) view.findViewById(R.id.myList);
            MainStockList mainStockList = SharedStockData.newStockCheckModel_varient;
            // barcode must be set before getSearchedItemDetails runs, because that method compares
            // every variant's barcode with this field.
            barcode = SharedStockData.barcode;
            // Runs only after recyclerView has been found, because it installs the layout manager
            // and adapter on it.
            getSearchedItemDetails(mainStockList);
            colorSP = (Spinner) view.findViewById(R.id.edt_clr);
            sizeSP = (Spinner) view.findViewById(R.id.size_spinner);
            locSP = (Spinner) view.findViewById(R.id.loc_spinner);
            filterProgress = (ProgressBar) view.findViewById(R.id.myprogress);
            submit = (Button) view.findViewById(R.id.submit);
            // Kept disabled while getcololsizeData is pending, so filterData cannot run before the
            // spinners have their lists.
            submit.setEnabled(false);
            filterProgress.setVisibility(View.VISIBLE);
            //call to get color,size,location list
            getcololsizeData(barcode);

            itemname = (TextView) view.findViewById(R.id.itemName);
            itemname.setText(SharedStockData.itemName);

            colorSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position maps straight into colorMasters because the spinner's adapter
                    // was built from that same list; the last position is the appended "All"
                    // entry, whose id is empty.
                    codeColor = colorMasters.get(position).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            sizeSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same position-to-list mapping as the color spinner, applied to sizeMasters.
                    codeSize = sizeMasters.get(position).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            locSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same mapping applied to locMasters; this code is sent to the server as the
                    // location filter.
                    codeloc = locMasters.get(position).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            submit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Shown again because the masters call hid it; filterData hides it only after
                    // a successful reply with a non-null body.
                    filterProgress.setVisibility(View.VISIBLE);
                    filterData(barcode, codeColor, codeSize, codeloc);
                }
            });
        } else {
            // Normal mode has no spinners and no submit button; the list is built once from
            // SharedStockData.newStockCheckModel_normal.
            view = inflater.inflate(R.layout.fragment_user_location, container, false);
            recyclerView = (RecyclerView) view.findViewById(R.id.stockrecycler);
            MainStockList mainStockList = SharedStockData.newStockCheckModel_normal;
            getLocationforNormal(mainStockList);
        }


        return view;
    }

    /**
     * Forwards the uri to the host activity, and does nothing once onDetach has cleared mListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; attaching to any other context fails at
        // once with a RuntimeException.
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
        mListener = null;
    }

    /**
     * Refills varientList_otherloc with the rows whose LOCCODE differs from the stored
     * LOCATION_CODE.
     */
    private void getLocationforVarient(MainStockList mainStockList) {
        // Cleared first, so that a second submit replaces the previous results instead of adding
        // to them.
        varientList_otherloc.clear();
        Log.d("Loccode", SharedPreferenceSingleTon.getInstance().getValue(
                "LOCATION_CODE", "LOCATION_CODE"));
        // Each kept row is a new object with only the fields set below; prices are not copied
        // here, unlike in getSearchedItemDetails.
        for (StockTypeModel model : mainStockList.getVariant()) {
            StockTypeModel stocktype = new StockTypeModel();
            Log.d("loccode2", model.getLOCCODE());
            if (!model.getLOCCODE().equals(SharedPreferenceSingleTon.getInstance().getValue(
                    "LOCATION_CODE", "LOCATION_CODE"))) {
                stocktype.setItemCode(model.getItemCode());
                stocktype.setItemBarcode(model.getItemBarcode());
                stocktype.setItemName(model.getItemName());
                stocktype.setItemColour(model.getItemColour());
                stocktype.setItemSize(model.getItemSize());

                stocktype.setStockOnHand(model.getStockOnHand());
                stocktype.setITPRBRANCODE(model.getITPRBRANCODE());
                stocktype.setLOCCODE(model.getLOCCODE());
                stocktype.setRetlPrice(model.getRetlPrice());

                stocktype.setLocationName(model.getLocationName());
                stocktype.setColourName(model.getColourName());
                stocktype.setSizeName(model.getSizeName());
                varientList_otherloc.add(stocktype);
            }
        }
        Log.d("array", String.valueOf(varientList_otherloc));
        // A new adapter and layout manager are installed on every call, replacing whatever
        // getSearchedItemDetails or an earlier filter reply set.
        adapter = new OtherLocationVarientAdapter(getActivity(), varientList_otherloc);
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds new price rows from the normal model's price list and shows them with
     * OtherLocationAdapter. Each row copies the item code, location, retail price and stock on
     * hand, but not the branch code. For example, price rows at locations A and B, with A stored
     * as LOCATION_CODE, give one row, for B; if every row is at the stored location, the list is
     * empty.
     */
    private void getLocationforNormal(MainStockList mainStockList) {
        List<StockPriceModel> priceList = new ArrayList<>();
        for (StockPriceModel model : mainStockList.getNormal().getPrices()) {
            StockPriceModel stockPriceModel = new StockPriceModel();
            //only prices of locations other than the user's own are kept
            if (!model.getLocation().getLOCCODE().equals(SharedPreferenceSingleTon.getInstance().getValue(
                    "LOCATION_CODE", "LOCATION_CODE"))) {
                stockPriceModel.setITPRITEMCODE(model.getITPRITEMCODE());
                stockPriceModel.setLocation(model.getLocation());
                stockPriceModel.setRetlPrice(model.getRetlPrice());
                stockPriceModel.setStockOnHand(model.getStockOnHand());
                priceList.add(stockPriceModel);
            }
        }
        // A local adapter, not the adapter field, so the variant methods never touch it.
        final OtherLocationAdapter adapter = new OtherLocationAdapter(getActivity(), priceList);
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Fetches color, size and location masters for the barcode passed in.
     */
    private void getcololsizeData(String barcode) {
        // The auth header is built from the stored TOKEN on every request, as "Bearer " followed
        // by the token.
        String token = SharedPreferenceSingleTon.getInstance()
                .getValue("TOKEN", "");
        Call<ColorSizeData> call = ServiceGeneratorGSon.createService(SalesService.class,
                "Bearer " + token).
                getColorSizedata(barcode);
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // updated directly inside them.
        call.enqueue(new Callback<ColorSizeData>() {
            @Override
            public void onResponse(Call<ColorSizeData> call, Response<ColorSizeData> response) {
                // The screen may have been left while the call was pending.
                if (!isAdded())
                    return;
                // Only a successful response enables submit; on failure or an error code it stays
                // disabled and the progress bar is hidden with a message.
                if (response.isSuccessful() && response.body() != null) {
                    Log.d("response", response.body().toString());
                    colorSizeData = response.body();
                    // The returned lists are changed in place: an "All" entry with an empty id is
                    // added at the end of each one.
                    colorMasters = colorSizeData.getColourMaster();
                    int colorlen = colorMasters.size();
                    ColorMaster colorMaster = new ColorMaster();
                    colorMaster.setColorName("All");
                    colorMaster.setId("");
                    // Inserting at index colorlen puts the entry at the end. With 3 colors, "All"
                    // goes to index 3, and setSelection(3) below makes it the default choice.
                    colorMasters.add(colorlen, colorMaster);

                    sizeMasters = colorSizeData.getSizeMaster();
                    int sizelen = sizeMasters.size();
                    SizeMaster sizeMaster = new SizeMaster();
                    sizeMaster.setName("All");
                    sizeMaster.setId("");
                    sizeMasters.add(sizelen, sizeMaster);

                    locMasters = colorSizeData.getLocationMaster();
                    int loclen = locMasters.size();
                    LocMaster locMaster = new LocMaster();
                    locMaster.setName("All");
                    locMaster.setId("");
                    locMasters.add(loclen, locMaster);

                    ColorSpinnerAdapter colorAdapter = new ColorSpinnerAdapter(getActivity(), R.layout.spinner_layout, R.id.itemView, colorMasters);
                    colorSP.setAdapter(colorAdapter);
                    // Each spinner defaults to its last position, the appended "All" entry, so
                    // unfiltered is the starting choice for color, size and location.
                    colorSP.setSelection(colorlen);

                    SizeSpinnerAdapter sizeadapter = new SizeSpinnerAdapter(getActivity(), R.layout.spinner_layout, R.id.itemView, sizeMasters);
                    sizeSP.setAdapter(sizeadapter);
                    sizeSP.setSelection(sizelen);

                    LocationSpinnerAdapter locationSpinnerAdapter = new LocationSpinnerAdapter(getActivity(), R.layout.spinner_layout, R.id.itemView, locMasters);
                    locSP.setAdapter(locationSpinnerAdapter);
                    locSP.setSelection(loclen);

                    filterProgress.setVisibility(View.GONE);
                    // Enabled only here, after all three spinners have adapters and a default
                    // selection.
                    submit.setEnabled(true);
                } else {
                    filterProgress.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ColorSizeData> call, Throwable t) {
                Log.d("error", t.toString());
                if (!isAdded())
                    return;
                filterProgress.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server for the stock list that matches the item code and the chosen color, size and
     * location codes. A successful reply with a non-null body is drawn through
     * getLocationforVarient. The codes are passed to getMainStockList in the order item, location,
     * size, color, which differs from this method's parameter order.
     */
    private void filterData(String itcode, String colorcode, String sizecode, String loccode) {
        String token = SharedPreferenceSingleTon.getInstance()
                .getValue("TOKEN", "");
        Call<MainStockList> call = ServiceGeneratorGSon.createService(SalesService.class,
                "Bearer " + token).
                getMainStockList(itcode, loccode, sizecode, colorcode);
        call.enqueue(new Callback<MainStockList>() {
            @Override
            public void onResponse(Call<MainStockList> call, retrofit2.Response<MainStockList> response) {
                Log.d("resp", String.valueOf(response.body()));
                if (!isAdded())
                    return;
                // A successful reply with an empty body shows "No Items" and leaves the current
                // list on screen.
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        Toast.makeText(getActivity(), "No Items", Toast.LENGTH_SHORT).show();
                    } else {
                        MainStockList mainStockList = response.body();
                        // Reply rows still pass through the own-location filter in
                        // getLocationforVarient before they are shown.
                        getLocationforVarient(mainStockList);
                        filterProgress.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MainStockList> call, Throwable t) {
                Log.d("failo", t.toString());
                if (!isAdded())
                    return;
                filterProgress.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows only the variants whose barcode equals the searched barcode, at the other locations;
     * barcode must be assigned before this runs, and a variant with a null barcode throws.
     */
    private void getSearchedItemDetails(MainStockList mainStockList) {
        // A new local list, not varientList_otherloc, so the first rows and later filter results
        // are held in separate lists.
        List<StockTypeModel> varientList = new ArrayList<>();
        for (StockTypeModel stockTypeModel : mainStockList.getVariant()) {
            // Both conditions must hold. For example, a barcode stocked at the user's own location
            // and at two others gives two rows.
            if (stockTypeModel.getItemBarcode().equals(barcode) && !stockTypeModel.getLOCCODE().equals(
                    SharedPreferenceSingleTon.getInstance().getValue("LOCATION_CODE", "LOCATION_CODE"))) {
                StockTypeModel variant = new StockTypeModel();
                variant.setColourName(stockTypeModel.getColourName());
                variant.setItemBarcode(stockTypeModel.getItemBarcode());
                variant.setItemCode(stockTypeModel.getItemCode());
                variant.setItemColour(stockTypeModel.getItemColour());
                variant.setItemSize(stockTypeModel.getItemSize());
                variant.setITPRBRANCODE(stockTypeModel.getITPRBRANCODE());
                variant.setLocationName(stockTypeModel.getLocationName());
                variant.setLOCCODE(stockTypeModel.getLOCCODE());
                variant.setPrices(stockTypeModel.getPrices());
                variant.setRetlPrice(stockTypeModel.getRetlPrice());
                variant.setSizeName(stockTypeModel.getSizeName());
                variant.setStockOnHand(stockTypeModel.getStockOnHand());
                varientList.add(variant);
            }
        }
        Log.d("varientList", String.valueOf(varientList));
        adapter = new OtherLocationVarientAdapter(getActivity(), varientList);
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // No notifyDataSetChanged call follows, because a newly set adapter is read in full.
        recyclerView.setAdapter(adapter);
    }
}
