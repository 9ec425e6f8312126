/*
 * Shows stock for one item, limited to the signed-in user's location, in one of two modes chosen
 * by SharedStockData.isVarient. In plain mode onCreateView takes the shared normal model, and
 * checkLocation keeps only the price rows whose location code matches the LOCATION_CODE
 * preference. In variant mode it first lists the variant rows matching the shared barcode. It then
 * fetches colour, size and location masters to fill the filter spinners, whose listeners store the
 * chosen ids in fields that the submit button hands to filterData. filterData fetches a fresh
 * stock list, and getLocationforVarient redraws it with the rows at the user's location; both
 * requests run asynchronously through Retrofit with a bearer token from shared preferences.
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
import com.tellezo.cloudmeretail.stockRequest.adapter.SizeSpinnerAdapter;
import com.tellezo.cloudmeretail.stockRequest.adapter.UserLocationAdapter;
import com.tellezo.cloudmeretail.stockRequest.adapter.UserLocationVarientAdapter;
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

/**
 * The hosting context must implement OnFragmentInteractionListener, or onAttach throws.
 */
public class UserLocationFragment extends Fragment {
    private RecyclerView recyclerView;
    private Spinner colorSP, sizeSP, locSP;
    private LinearLayoutManager manager;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private MainStockList newStockCheckModel;
    private StockLocationModel stockLocationModel;
    private String mParam1;
    private String mParam2;
    private TextView itemname;
    private MainStockList mainStockList;
    private Button submit;

    /**
     * A new instance replaces this each time the variant list is drawn, first by
     * getSearchedItemDetails and then by getLocationforVarient after each filter.
     */
    UserLocationVarientAdapter adapter;
    /**
     * These lists are filled from the colour-size response with an "All" entry appended; the
     * spinner listeners index colorMasters and sizeMasters by selected position, so they must hold
     * the same items, in the same order, as the spinner adapters.
     */
    private List<ColorMaster> colorMasters;
    private List<SizeMaster> sizeMasters;
    private List<LocMaster> locMasters;
    private List<StockPriceModel> stockPriceModel;
    private String barcode;
    /**
     * codeColor and codeSize are set by the spinner listeners and passed unchanged to filterData
     * on submit; the "All" entries give an empty id.
     */
    private String codeColor, codeSize, codeloc;
    private ColorSizeData colorSizeData;
    /**
     * The progress bar is shown while a master-data or filter request is pending.
     */
    private ProgressBar filterProgress;


    /**
     * The listener is set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public UserLocationFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment with an empty argument bundle.
     *
     * @param details not stored by the fragment.
     * @return A new instance of fragment UserLocationFragment.
     */
    public static UserLocationFragment newInstance(List<StockPriceModel> details) {
        UserLocationFragment fragment = new UserLocationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view;
        // The mode flag and every model read below come from SharedStockData, so the caller must
        // fill it before this fragment's view is created.
        if (SharedStockData.isVarient) {
            view = inflater.inflate(R.layout.fragment_variant2, container, false);
            //initviews
            recyclerView = view.findViewById(R.id.myList);
            mainStockList = SharedStockData.newStockCheckModel_varient;
            // barcode must be assigned before getSearchedItemDetails runs, because that method
            // compares each variant against this field rather than against a parameter.
            barcode = SharedStockData.barcode;
            getSearchedItemDetails(mainStockList);
            colorSP = view.findViewById(R.id.edt_clr);
            sizeSP = view.findViewById(R.id.size_spinner);
            filterProgress = view.findViewById(R.id.myprogress);
            // The progress bar stays visible until the master-data request started below reports
            // back.
            filterProgress.setVisibility(View.VISIBLE);
            itemname = view.findViewById(R.id.itemName);
            itemname.setText(SharedStockData.itemName);
            submit = view.findViewById(R.id.submit);
            // This only starts the asynchronous request; the spinners get adapters and submit is
            // enabled only inside its success callback.
            getcololsizeData(barcode);
            colorSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // This listener fires only once an adapter is set, which happens after
                    // colorMasters is assigned, so position i maps straight into the list; for
                    // example, picking the last entry yields the empty id of "All".
                    codeColor = colorMasters.get(i).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            sizeSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The size spinner follows the same rule, indexing sizeMasters by the selected
                    // position.
                    codeSize = sizeMasters.get(i).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The progress bar is hidden by filterData's non-empty success branch and on a
                    // network failure; an error or empty body leaves it showing.
                    filterProgress.setVisibility(View.VISIBLE);
                    // The call passes whatever ids the spinners last reported.
                    filterData(barcode, codeColor, codeSize, codeloc);
                }
            });

        } else {

            view = inflater.inflate(R.layout.fragment_user_location, container, false);
            mainStockList = SharedStockData.newStockCheckModel_normal;
            recyclerView = view.findViewById(R.id.stockrecycler);
            itemname = view.findViewById(R.id.item_name);
            itemname.setText(SharedStockData.itemName);
            // Plain mode makes no network call; the list is filtered from the shared model at
            // once.
            checkLocation(mainStockList);
        }


        return view;
    }

    /**
     * The Uri is forwarded to the host only while the fragment is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Failing at attach time catches a host without the callback before any interaction
            // happens.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops onButtonPressed from calling into a detached host.
        mListener = null;
    }

    // Shows only the variant rows stocked at the user's own location
    private void getLocationforVarient(MainStockList mainStockList) {
        // The list is built fresh on each call, so each filter result replaces the previous rows
        // rather than adding to them.
        final List<StockTypeModel> varientList = new ArrayList<>();
        // The preference read falls back to the literal text "LOCATION_CODE" when no location is
        // stored.
        Log.d("Loccode", SharedPreferenceSingleTon.getInstance().getValue("LOCATION_CODE", "LOCATION_CODE"));
        for (StockTypeModel m : mainStockList.getVariant()) {
            StockTypeModel model = new StockTypeModel();
            Log.d("loccode2", m.getLOCCODE());
            // A row is kept only when its location code equals the stored code exactly and is
            // copied into a new model; for example, five variant rows of which two are at the
            // user's location give a two-row list.
            if (m.getLOCCODE().equals(SharedPreferenceSingleTon.getInstance().getValue("LOCATION_CODE", "LOCATION_CODE"))) {

                model.setItemCode(m.getItemCode());
                model.setItemBarcode(m.getItemBarcode());
                model.setItemName(m.getItemName());
                model.setItemColour(m.getItemColour());
                model.setItemSize(m.getItemSize());
                model.setStockOnHand(m.getStockOnHand());
                model.setLOCCODE(m.getLOCCODE());
                model.setITPRBRANCODE(m.getITPRBRANCODE());
                model.setLOCCODE(m.getLOCCODE());
                model.setRetlPrice(m.getRetlPrice());
                model.setLocationName(m.getLocationName());
                model.setColourName(m.getColourName());
                model.setSizeName(m.getSizeName());
                varientList.add(model);
            }
        }
        Log.d("varientList", String.valueOf(varientList));
        // This replaces the adapter built by getSearchedItemDetails, and a new vertical layout
        // manager is attached each time.
        adapter = new UserLocationVarientAdapter(getActivity(), varientList);
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

    }

    private void filterforuserlocation(List<StockTypeModel> preferenceSingleTon) {
    }

    private void checkLocation(MainStockList list) {
        MainStockList mainStockList = new MainStockList();
        List<StockPriceModel> priceModelList = new ArrayList<>();
        // The loop walks the normal model's price rows, each carrying a location; a matching row
        // is copied with its item code, location, retail price and stock on hand.
        for (StockPriceModel m : list.getNormal().getPrices()) {
            StockPriceModel model = new StockPriceModel();
            if (m.getLocation().getLOCCODE().equals(SharedPreferenceSingleTon.getInstance().getValue("LOCATION_CODE", "LOCATION_CODE"))) {
                model.setITPRITEMCODE(m.getITPRITEMCODE());
                model.setLocation(m.getLocation());
                model.setRetlPrice(m.getRetlPrice());
                model.setStockOnHand(m.getStockOnHand());
                priceModelList.add(model);
            }
        }
        // The adapter is local and built per call, so each call shows only this call's matches.
        UserLocationAdapter stockCheckAdapter = new UserLocationAdapter(getActivity(), priceModelList);
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(stockCheckAdapter);
        stockCheckAdapter.notifyDataSetChanged();

    }

    private void displayData(StockTypeModel details) {
    }


    private void getcololsizeData(final String itemBarcode) {
        final String token = SharedPreferenceSingleTon.getInstance().
                getValue("TOKEN", "");
        SalesService service = ServiceGeneratorGSon.createService(SalesService.class, "Bearer " + token);
        // Master data is looked up by the shared supplier id, so the spinners list that supplier's
        // colours, sizes and locations.
        Call<ColorSizeData> call = service.getColorSizedata(SharedStockData.supplier_id);
        call.enqueue(new Callback<ColorSizeData>() {
            @Override
            public void onResponse(Call<ColorSizeData> call, Response<ColorSizeData> response) {
                // The screen may have been left while the call was pending.
                if (!isAdded())
                    return;
                // An error status or an empty body shows a toast and hides the progress bar,
                // leaving the spinners without adapters and submit untouched.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    filterProgress.setVisibility(View.GONE);
                } else {
                    Log.d("response", response.body().toString());
                    colorSizeData = response.body();
                    colorMasters = colorSizeData.getColourMaster();
                    // An "All" entry is appended to each list and preselected
                    int listSize = colorMasters.size();
                    ColorMaster master = new ColorMaster();
                    master.setColorName("All");
                    master.setId("");
                    colorMasters.add(listSize, master);

                    sizeMasters = colorSizeData.getSizeMaster();
                    // The size list gets the same treatment: sizeList is both the insert position
                    // and the preselected index.
                    int sizeList = sizeMasters.size();
                    SizeMaster sizeMaster = new SizeMaster();
                    sizeMaster.setName("All");
                    sizeMaster.setId("");
                    sizeMasters.add(sizeList, sizeMaster);


                    locMasters = colorSizeData.getLocationMaster();
                    int loclist = locMasters.size();
                    LocMaster locMaster = new LocMaster();
                    locMaster.setName("All");
                    locMaster.setId("");
                    // The location list gets an "All" entry in the same way.
                    locMasters.add(loclist, locMaster);

                    ColorSpinnerAdapter colorAdapter = new ColorSpinnerAdapter(getActivity(),
                            R.layout.spinner_layout,
                            R.id.itemView,
                            colorMasters);
                    colorSP.setAdapter(colorAdapter);
                    colorSP.setSelection(listSize);

                    SizeSpinnerAdapter sizeAdapter = new SizeSpinnerAdapter(getActivity(),
                            R.layout.spinner_layout,
                            R.id.itemView,
                            sizeMasters);
                    sizeSP.setAdapter(sizeAdapter);
                    sizeSP.setSelection(sizeList);

                    LocationSpinnerAdapter locationAdapter = new LocationSpinnerAdapter(getActivity(),
                            R.layout.spinner_layout,
                            R.id.itemView,
                            locMasters);
                    filterProgress.setVisibility(View.GONE);
                    // Submit is enabled here, once both spinners have their adapters, so a filter
                    // cannot be sent from this code path before the spinner lists exist.
                    submit.setEnabled(true);

                }
            }


            @Override
            public void onFailure(Call<ColorSizeData> call, Throwable t) {
                Log.d("error", t.toString());
                // On a network failure the progress bar is hidden without a toast.
                filterProgress.setVisibility(View.GONE);
            }
        });
    }

    private void filterData(String barcode, String codeColor, String codeSize, String codeloc) {
        final String token = SharedPreferenceSingleTon.getInstance().
                getValue("TOKEN", "");
        SalesService service = ServiceGeneratorGSon.createService(SalesService.class, "Bearer " + token);
        // The service takes its arguments in the order barcode, location, size, colour, which
        // differs from this method's parameter order.
        Call<MainStockList> call = service.getMainStockList(barcode, codeloc, codeSize, codeColor);
        call.enqueue(new Callback<MainStockList>() {
            @Override
            public void onResponse(Call<MainStockList> call, Response<MainStockList> response) {
                Log.d("resp", String.valueOf(response.body()));
                // The fragment may have been detached while the call was pending, so the view is
                // touched only if it is still added.
                if (!isAdded())
                    return;
                // Only the non-empty success branch redraws the list; an error status or empty
                // body leaves the previous rows on screen.
                if (!response.isSuccessful()) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body() == null) {
                        Toast.makeText(getActivity(), "No Items", Toast.LENGTH_SHORT).show();
                    } else {

                        MainStockList list = response.body();
                        // The fresh result is filtered again to the user's location, so the colour
                        // and size choices narrow what the server returns, while the shown
                        // location is always the user's own.
                        getLocationforVarient(list);
                        filterProgress.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<MainStockList> call, Throwable t) {
                Log.d("failo", t.toString());
                if (!isAdded())
                    return;
                // This failure path checks isAdded first, then hides the progress bar and shows a
                // toast.
                filterProgress.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Shows the variant rows matching the scanned barcode
    private void getSearchedItemDetails(MainStockList mainStockList) {
        // Unlike getLocationforVarient, this filter keys on barcode rather than location, so the
        // first display can include rows for that barcode from every location; it also copies each
        // row's prices list.
        final List<StockTypeModel> varientList = new ArrayList<>();
        for (StockTypeModel m : mainStockList.getVariant()) {
            if (m.getItemBarcode().equals(barcode)) {
                StockTypeModel model = new StockTypeModel();
                model.setColourName(m.getColourName());
                model.setItemBarcode(m.getItemBarcode());
                model.setItemCode(m.getItemCode());
                model.setItemColour(m.getItemColour());
                model.setItemSize(m.getItemSize());
                model.setITPRBRANCODE(m.getITPRBRANCODE());
                model.setLocationName(m.getLocationName());
                model.setLOCCODE(m.getLOCCODE());
                model.setPrices(m.getPrices());
                model.setRetlPrice(m.getRetlPrice());
                model.setSizeName(m.getSizeName());
                model.setStockOnHand(m.getStockOnHand());
                varientList.add(model);
            }
        }
        Log.d("varientList", String.valueOf(varientList));
        // This adapter stays in place until a submitted filter succeeds and getLocationforVarient
        // replaces it.
        adapter = new UserLocationVarientAdapter(getActivity(), varientList);
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

    }
}
