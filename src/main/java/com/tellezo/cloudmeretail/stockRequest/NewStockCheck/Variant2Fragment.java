/*
 * Shows the stock rows for the item held in SharedStockData and lets the user narrow them by
 * colour, size and location. When the view is created, it first lists
 * SharedStockData.newStockCheckModel_varient as it is. At the same time it fetches the colour,
 * size and location masters for the barcode. When they arrive, each spinner gets an extra "All"
 * entry and submit is enabled. Spinner choices only record ids in codeColor, codeSize and codeloc;
 * pressing submit sends them to the stock service and swaps the list adapter for the result. Both
 * requests carry the stored TOKEN as a Bearer header.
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
import com.tellezo.cloudmeretail.stockRequest.adapter.ColorSpinnerAdapter;
import com.tellezo.cloudmeretail.stockRequest.adapter.LocationSpinnerAdapter;
import com.tellezo.cloudmeretail.stockRequest.adapter.SizeSpinnerAdapter;
import com.tellezo.cloudmeretail.stockRequest.fragment.OnFragmentInteractionListener;
import com.tellezo.cloudmeretail.stockRequest.model.ColorMaster;
import com.tellezo.cloudmeretail.stockRequest.model.ColorSizeData;
import com.tellezo.cloudmeretail.stockRequest.model.LocMaster;
import com.tellezo.cloudmeretail.stockRequest.model.SizeMaster;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host Context must implement OnFragmentInteractionListener, or attaching this fragment
 * throws.
 */
public class Variant2Fragment extends Fragment {



    private Spinner colorSP, sizeSP, locSP;
    /**
     * These master lists come from the last successful colour/size response and are null until
     * then. A spinner position indexes straight into its list, and "All" is always the last
     * element.
     */
    private List<ColorMaster> colorMasters;
    private List<SizeMaster> sizeMasters;
    private List<LocMaster> locMasters;
    private ColorSizeData colorSizeData;
    private OnFragmentInteractionListener mListener;
    private String barcode;
    /**
     * These hold the ids of the current spinner choices: null until a spinner reports a selection,
     * and "" once All is chosen.
     */
    private String codeColor;
    private String codeSize;
    private String codeloc;
    RecyclerView recyclerView;

    /**
     * This field is replaced by a new instance on each successful filter and kept in step with
     * recyclerView's adapter.
     */
    VariantRecyclerAdapter variantRecyclerAdapter;

    private Button submit;
    private ProgressBar filterProgress;
    private TextView itemname;
    /**
     * The framework re-creates fragments through this public no-argument constructor, so the item
     * data comes from SharedStockData rather than from arguments.
     */
    public Variant2Fragment() {

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_variant2, container, false);

        colorSP = (Spinner)view.findViewById(R.id.edt_clr);
        sizeSP = (Spinner)view.findViewById(R.id.size_spinner);
        locSP = (Spinner)view.findViewById(R.id.loc_spinner);
        // The barcode is captured once here, and both getcololsizeData and filterData use this
        // copy; later changes to SharedStockData.barcode do not reach this view.
        barcode = SharedStockData.barcode;
        filterProgress = (ProgressBar)view.findViewById(R.id.myprogress);
        submit = (Button)view.findViewById(R.id.submit);
        // Submit stays disabled until the masters have loaded, so filterData is never reached
        // before every spinner has its list.
        submit.setEnabled(false);
        filterProgress.setVisibility(View.VISIBLE);
        // This request is asynchronous, and Retrofit delivers its callback on the main thread, so
        // the views bound below are ready before it runs.
        getcololsizeData(barcode);
        recyclerView = (RecyclerView)view.findViewById(R.id.myList);
        itemname = (TextView)view.findViewById(R.id.itemName);
        itemname.setText(SharedStockData.itemName);
        // The first list is built from data already in SharedStockData without a request. The
        // adapter reads getVariant() from it in its constructor.
        variantRecyclerAdapter = new VariantRecyclerAdapter(SharedStockData.newStockCheckModel_varient);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(variantRecyclerAdapter);










        // onItemSelected only fires once an adapter is set. getcololsizeData sets the adapter
        // after assigning colorMasters, so the lookup by position always has a list to read.
        colorSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                codeColor = colorMasters.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        sizeSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                codeSize = sizeMasters.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });




        locSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                codeloc = locMasters.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Sends whatever ids the spinners last reported. Changing a spinner alone never reloads
        // the list; only this tap does.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterProgress.setVisibility(View.VISIBLE);
                filterData(barcode,codeColor,codeSize,codeloc);
            }
        });








        return view;
    }

    /**
     * Loads the colour, size and location masters for barcode. On a successful response with a
     * body, it appends "All" to each list, binds the spinners, preselects All, hides the progress
     * bar and enables submit. On an error response or a failure, it hides the progress bar and
     * shows a toast.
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
                    // allColorIndex is the list size before the append, so it is the index "All"
                    // lands at; e.g. 3 colours puts "All" at index 3, and
                    // setSelection(allColorIndex) picks it.
                    int allColorIndex = colorMasters.size();
                    ColorMaster colorMaster = new ColorMaster();
                    colorMaster.setColorName("All");
                    // An empty id is what codeColor holds once All is chosen, and filterData
                    // passes it on unchanged.
                    colorMaster.setId("");
                    colorMasters.add(allColorIndex,colorMaster);
                    sizeMasters = colorSizeData.getSizeMaster();
                    int allSizeIndex = sizeMasters.size();
                    SizeMaster sizeMaster = new SizeMaster();
                    sizeMaster.setName("All");
                    sizeMaster.setId("");

                    // This follows the same scheme as colours: with 5 sizes, "All" is inserted at
                    // index 5 and allSizeIndex selects it.
                    sizeMasters.add(allSizeIndex, sizeMaster);
                    locMasters = colorSizeData.getLocationMaster();
                    int allLocIndex = locMasters.size();
                    LocMaster locMaster = new LocMaster();
                    locMaster.setName("All");
                    locMaster.setId("");
                    locMasters.add(allLocIndex,locMaster);
                    // The adapters are built only after all three lists carry their "All" entry,
                    // so each preselected index exists.
                    ColorSpinnerAdapter colorSpinnerAdapter = new ColorSpinnerAdapter(getActivity(),R.layout.spinner_layout,R.id.itemView,colorMasters);
                    colorSP.setAdapter(colorSpinnerAdapter);
                    // Selecting All makes the colour listener set codeColor to "". The size and
                    // location spinners below behave the same way.
                    colorSP.setSelection(allColorIndex);
                    SizeSpinnerAdapter sizeSpinnerAdapter = new SizeSpinnerAdapter(getActivity(),R.layout.spinner_layout,R.id.itemView,sizeMasters);
                    sizeSP.setAdapter(sizeSpinnerAdapter);
                    sizeSP.setSelection(allSizeIndex);
                    LocationSpinnerAdapter locationSpinnerAdapter = new LocationSpinnerAdapter(getActivity(),R.layout.spinner_layout,R.id.itemView,locMasters);
                    locSP.setAdapter(locationSpinnerAdapter);
                    locSP.setSelection(allLocIndex);
                    filterProgress.setVisibility(View.GONE);
                    submit.setEnabled(true);





                } else {
                    // Submit stays disabled on this path, and the masters are only requested from
                    // onCreateView, so no filter can be sent until the view is created again.
                    filterProgress.setVisibility(View.GONE);
                    Toast.makeText(getActivity(),"Something went wrong",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ColorSizeData> call, Throwable t) {
                Log.d("error",t.toString());
                if (!isAdded())
                    return;
                filterProgress.setVisibility(View.GONE);
                Toast.makeText(getActivity(),"Something went wrong",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Forwards uri to the host. mListener is null before onAttach and after onDetach, and in that
     * case the call is dropped.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing the listener is accepted; any other context makes attachment
        // fail with a RuntimeException.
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
     * Requests the stock list for the chosen filters. The service takes location, size and colour
     * in that order, which differs from this method's parameter order. A non-null body replaces
     * the adapter and layout manager; a null body shows "No Items" and keeps the old rows.
     */
    private void filterData(String barcode, String codeColor, String codeSize, String codeloc) {
        String TOKEN = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        SalesService salesService = ServiceGeneratorGSon.createService(SalesService.class, "Bearer "+TOKEN);
        Call<MainStockList> call = salesService.getMainStockList(barcode,codeloc,codeSize,codeColor);
        call.enqueue(new Callback<MainStockList>() {
            @Override
            public void onResponse(Call<MainStockList> call, Response<MainStockList> response) {
                Log.d("resp",String.valueOf(response.body()));
                if (!isAdded())
                    return;
                if(response.isSuccessful()) {
                    if (response.body() == null) {
                        Toast.makeText(getActivity(),"No Items", Toast.LENGTH_SHORT).show();
                    }
                    else {
                            MainStockList filteredList = response.body();
                            // A new adapter is built rather than the old one updated, because
                            // VariantRecyclerAdapter reads its list only in its constructor.
                            variantRecyclerAdapter = new VariantRecyclerAdapter(filteredList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(variantRecyclerAdapter);
                            filterProgress.setVisibility(View.GONE);
                    }
                } else {
                    // The progress bar is not hidden on an error response.
                    Toast.makeText(getActivity(),"Something went wrong",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MainStockList> call, Throwable t) {
                Log.d("failo",t.toString());
                if (!isAdded())
                    return;
                filterProgress.setVisibility(View.GONE);
                Toast.makeText(getActivity(),"Something went wrong",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
