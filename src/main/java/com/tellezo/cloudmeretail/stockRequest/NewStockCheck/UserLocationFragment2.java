/*
 * Shows stock for the location stored under LOCATION_CODE in shared preferences, in one of two
 * modes chosen by SharedStockData.isVarient. In normal mode it filters the price entries of
 * SharedStockData.newStockCheckModel_normal down to that location and lists them. In variant mode
 * it does the same with the variant rows, and also loads colour, size and location lists for the
 * barcode from the server. It appends an "All" entry to each of those lists and publishes them
 * through SharedStockData. Colour and size pickers open as child fragments targeting this one,
 * location opens as a dialog, and each choice is stored as a code. Submit sends the three codes to
 * the filter endpoint and lists the returned variants for the user's location.
 */
package com.tellezo.cloudmeretail.stockRequest.NewStockCheck;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.SingleArrayModels.MainStockList;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.SingleArrayModels.StockTypeModel;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.popupSelecter.SizeListFragment;
import com.tellezo.cloudmeretail.stockRequest.adapter.ColorSpinnerAdapter;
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
 * Receives colour, size and location choices through the OnFragmentDataSelectedListener callbacks
 * and the select methods, and keeps the chosen codes in fields until submit is pressed.
 */
public class UserLocationFragment2 extends Fragment implements OnFragmentInteractionListener, OnFragmentDataSelectedListener{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private OnFragmentInteractionListener mListener;
    private LinearLayoutManager manager;
    private StockLocationModel stockLocationModel;
    private List<StockPriceModel> stockPriceModel;
    private MainStockList newStockCheckModel;
    private MainStockList mainStockList;
     /**
      * Root view inflated in onCreateView, from one of two layouts depending on the mode.
      */
     View view;
     private RecyclerView recyclerView;
     private ProgressBar filterProgress;
     private ColorListFragment colorFrag;
     private SizeListFragment sizeFrag;
     private FrameLayout frame;
     /**
      * Labels that open the colour, size and location pickers, and show the current choice. They
      * are only found in variant mode and stay null in normal mode.
      */
     public TextView colorSP,sizeSP,locSP;
     private ColorSizeData colorSizeData;
     private List<ColorMaster> colorMasters;
     private List<SizeMaster> sizeMasters;
     private List<LocMaster> locMasters;
     private String barcode;
     /**
      * Filter codes sent by submit. Each stays null until a choice is made, and picking an "All"
      * entry sets it to the empty id given to that entry.
      */
     private String codeColor,codeSize,codeloc;
    private Button submit;
     private String colName="";
    private TextView itemname;
    UserLocationVarientAdapter adapter;

    private String mParam1;
    private String mParam2;

    /**
     * Returns a fragment with an empty argument bundle. The rows it shows are read from
     * SharedStockData in onCreateView, not from arguments.
     */
    public static UserLocationFragment2 newInstance(List<StockPriceModel> priceList) {
        UserLocationFragment2 fragment = new UserLocationFragment2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public UserLocationFragment2() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the empty bundle from newInstance, neither key is present, so mParam1 and mParam2
        // are read as null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The shared flag picks the layout and the data source. Only the variant branch wires up
        // filters, the progress bar and submit.
        if(SharedStockData.isVarient){

            view = inflater.inflate(R.layout.fragment_varient_test, container, false);
            recyclerView = (RecyclerView) view.findViewById(R.id.myList);
            // recyclerView must be found before this call, because getLocationforVarient installs
            // the adapter on it straight away.
            mainStockList = SharedStockData.newStockCheckModel_varient;
            getLocationforVarient(mainStockList);
            frame = (FrameLayout)view.findViewById(R.id.listFrame);
            colorSP = (TextView)view.findViewById(R.id.edt_clr);
            colorSP.setText("All");
            sizeSP = (TextView)view.findViewById(R.id.size_spinner);
            filterProgress = (ProgressBar)view.findViewById(R.id.myprogress);
            // The bar stays visible until the colour/size request below finishes. Either callback
            // of getcololsizeData hides it.
            filterProgress.setVisibility(View.VISIBLE);
            itemname = (TextView)view.findViewById(R.id.itemName);
            itemname.setText(SharedStockData.itemName);
            locSP = (TextView)view.findViewById(R.id.loc_spinner);
            barcode = SharedStockData.barcode;
            submit = (Button) view.findViewById(R.id.submit);
            // The request runs asynchronously. Its callback uses filterProgress and submit, which
            // are both looked up above.
            getcololsizeData(barcode);
            colorSP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a new picker and replaces whatever is in the frame. Setting
                    // this fragment as target, with request code 0, gives the picker a way back to
                    // it.
                    colorFrag = new ColorListFragment();
                    colorFrag.setTargetFragment(UserLocationFragment2.this, 0);
                    getActivity().getSupportFragmentManager().beginTransaction().replace(frame.getId(),colorFrag).commit();
                }
            });
            sizeSP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sizeFrag = new SizeListFragment();
                    sizeFrag.setTargetFragment(UserLocationFragment2.this, 0);
                    getActivity().getSupportFragmentManager().beginTransaction().replace(frame.getId(),sizeFrag).commit();
                }
            });
            locSP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Names come from SharedStockData.loc_data, which getcololsizeData fills with
                    // the trailing "All" entry. Until that request succeeds, this is whatever was
                    // stored there earlier.
                    String[] names = new String[SharedStockData.loc_data.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = SharedStockData.loc_data.get(i).getName();
                    }
                    new AlertDialog.Builder(getActivity()).setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is an index into loc_data. selectLocation reads the same index
                            // from locMasters, and after a successful load both fields refer to
                            // the same list object.
                            onUpdateLoc(which, SharedStockData.loc_data.get(which).getId());
                        }
                    }).show();
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends whichever codes are set at this moment. A field that was never picked
                    // goes through as null.
                    filterProgress.setVisibility(View.VISIBLE);
                    filterData(barcode,codeColor,codeSize,codeloc);
                }
            });
        }else {
            // Normal mode has no filters. It only lists the price rows for the user's location.
            view = inflater.inflate(R.layout.fragment_user_location, container, false);
            mainStockList = SharedStockData.newStockCheckModel_normal;
            recyclerView = (RecyclerView) view.findViewById(R.id.stockrecycler);
            checkLocation(mainStockList);
        }
        return view;



    }

    private void filterforuserlocation( List<StockTypeModel> stockTypeModels) {

    }

    /**
     * Forwards to the host activity if it is attached. onDetach clears mListener, so calls after
     * detaching do nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener. Otherwise attaching
        // fails with a RuntimeException naming the context.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Keeps only the variants whose LOCCODE equals the stored location code, copying each one into
     * a new StockTypeModel. For example, variants at A, B and A with stored code A produce two
     * rows. Both onCreateView and a successful filter call this, and each call replaces the
     * adapter and layout manager.
     */
    private void getLocationforVarient(MainStockList mainStockList) {

        List<StockTypeModel> varientList = new ArrayList<>();
        Log.d("Loccode", SharedPreferenceSingleTon.getInstance().getValue("LOCATION_CODE", "LOCATION_CODE"));
        for(StockTypeModel stockTypeModel: mainStockList.getVariant()){
            StockTypeModel variant = new StockTypeModel();
            Log.d("loccode2",stockTypeModel.getLOCCODE());

            if (stockTypeModel.getLOCCODE().equals(SharedPreferenceSingleTon.getInstance().getValue("LOCATION_CODE","LOCATION_CODE"))){
                variant.setItemCode(stockTypeModel.getItemCode());
                variant.setItemBarcode(stockTypeModel.getItemBarcode());
                variant.setItemName(stockTypeModel.getItemName());
                variant.setItemColour(stockTypeModel.getItemColour());
                variant.setItemSize(stockTypeModel.getItemSize());
                variant.setStockOnHand(stockTypeModel.getStockOnHand());
                variant.setLOCCODE(stockTypeModel.getLOCCODE());
                variant.setITPRBRANCODE(stockTypeModel.getITPRBRANCODE());
                variant.setLOCCODE(stockTypeModel.getLOCCODE());
                variant.setRetlPrice(stockTypeModel.getRetlPrice());
                variant.setLocationName(stockTypeModel.getLocationName());
                variant.setColourName(stockTypeModel.getColourName());
                variant.setSizeName(stockTypeModel.getSizeName());
                varientList.add(variant);
            }


        }

        Log.d("varientList",String.valueOf(varientList));


        // A new adapter and layout manager are created on every call, so the previous list is
        // dropped instead of merged.
        adapter = new UserLocationVarientAdapter(getActivity(),varientList);
        manager = new LinearLayoutManager(getActivity());

        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onUpdateLoc(Integer update,String code) {
        selectLocation(update, code);
    }

    @Override
    public void onUpdateItem(Integer update,String code) {
        // Stores the code as the colour code without changing any label.
        codeColor = code;
    }
    /**
     * Same pattern as getLocationforVarient, but for the normal model's price list. Each price is
     * matched by its Location's LOCCODE against the stored code, and only the item code, location,
     * retail price and stock on hand are copied.
     */
    private void checkLocation(MainStockList newStockCheckModel) {
        new MainStockList();
        List<StockPriceModel> stockPriceModelList = new ArrayList<>();


        for (StockPriceModel item:newStockCheckModel.getNormal().getPrices()){
            StockPriceModel price = new StockPriceModel();
         if (item.getLocation().getLOCCODE().equals(SharedPreferenceSingleTon.getInstance().getValue("LOCATION_CODE","LOCATION_CODE"))){
             price.setITPRITEMCODE(item.getITPRITEMCODE());
             price.setLocation(item.getLocation());
             price.setRetlPrice(item.getRetlPrice());
             price.setStockOnHand(item.getStockOnHand());
             stockPriceModelList.add(price);
         }


        }

        UserLocationAdapter userLocationAdapter = new UserLocationAdapter(getActivity(),stockPriceModelList);
        manager = new LinearLayoutManager(getActivity());

        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(userLocationAdapter);
        // The adapter is new and already holds the filtered list when it is set.
        userLocationAdapter.notifyDataSetChanged();



    }
    /**
     * Fetches the colour, size and location lists for the barcode, with the stored TOKEN sent as a
     * Bearer token. Submit is enabled here only when a body arrives.
     */
    private void getcololsizeData(String barcode) {
        String authToken = SharedPreferenceSingleTon.getInstance().getValue("TOKEN","");
        SalesService salesService = ServiceGeneratorGSon.createService(SalesService.class, "Bearer " + authToken);
        Call<ColorSizeData> colorSizeDataCall = salesService.getColorSizedata(barcode);
        colorSizeDataCall.enqueue(new Callback<ColorSizeData>() {
            @Override
            public void onResponse(Call<ColorSizeData> call, Response<ColorSizeData> response) {
                // The screen may have been left while the call was pending.
                if (!isAdded())
                    return;
                if(response.isSuccessful() && response.body() != null){
                    Log.d("response",response.body().toString());
                    colorSizeData = response.body();
                    // each list gets an "All" entry appended at its end
                    colorMasters = colorSizeData.getColourMaster();
                    // Inserting at index size() is an append. With three colours, "All" lands at
                    // index 3, after the server's entries.
                    int Colorpos = colorMasters.size();
                    ColorMaster colorMaster = new ColorMaster();
                    colorMaster.setColorName("All");
                    // The empty id is the code a picker passes back when "All" is chosen, so the
                    // filter then receives an empty string for that field.
                    colorMaster.setId("");
                    colorMasters.add(Colorpos,colorMaster);
                    // The list from the response body, now including "All", is stored directly.
                    // Pickers and the location dialog index into it, so positions match what they
                    // display.
                    SharedStockData.color_data = colorMasters;
                    sizeMasters = colorSizeData.getSizeMaster();
                    int sizepos = sizeMasters.size();
                    SizeMaster sizeMaster = new SizeMaster();
                    sizeMaster.setName("All");
                    sizeMaster.setId("");
                    sizeMasters.add(sizepos,sizeMaster);
                    SharedStockData.size_data = sizeMasters;

                    locMasters = colorSizeData.getLocationMaster();
                    int locpos = locMasters.size();
                    LocMaster locMaster = new LocMaster();
                    locMaster.setName("All");
                    locMaster.setId("");
                    locMasters.add(locpos,locMaster);
                    SharedStockData.loc_data = locMasters;

                    ColorSpinnerAdapter colorSpinnerAdapter = new ColorSpinnerAdapter(getActivity(),R.layout.spinner_layout,R.id.itemView,colorMasters);
                    filterProgress.setVisibility(View.GONE);
                    // Submit becomes usable only once the three lists are loaded.
                    submit.setEnabled(true);


                }else{
                    // On an unsuccessful response or an empty body the lists are not built, and the
                    // shared colour, size and location data keep their earlier values.
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    filterProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ColorSizeData> call, Throwable t) {
                // A network failure only logs and hides the progress bar. Submit and the shared
                // lists are left unchanged.
                Log.d("error",t.toString());
                filterProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The codes are passed to getMainStockList in the order barcode, location, size, colour, which
     * differs from this method's parameter order.
     */
    private void filterData(String barcode, String itemColour, String itemSize, String loccode) {

        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN","");
        SalesService salesService = ServiceGeneratorGSon.createService(SalesService.class, "Bearer " + token);
        Call<MainStockList> mainStockListCall = salesService.getMainStockList(barcode, loccode, itemSize, itemColour);

        mainStockListCall.enqueue(new Callback<MainStockList>() {
            @Override
            public void onResponse(Call<MainStockList> call, Response<MainStockList> response) {
                Log.d("resp",String.valueOf(response.body()));
                // The response is logged before the isAdded check. Nothing touches views or the
                // Activity after the fragment has been removed.
                if (!isAdded())
                    return;

                if(response.isSuccessful()){

                    // A successful response with no body only shows a toast. The current list
                    // stays on screen.
                    if (response.body() == null){
                        Toast.makeText(getActivity(), "No Items", Toast.LENGTH_SHORT).show();


                    }else {
                        MainStockList mainStockList = response.body();
                        // Filtered results are narrowed again to the user's own location before
                        // they replace the displayed list.
                        getLocationforVarient(mainStockList);
                        filterProgress.setVisibility(View.GONE);

                    }


                }else{
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<MainStockList> call, Throwable t) {
                Log.d("failo",t.toString());
                if (!isAdded())
                    return;
                filterProgress.setVisibility(View.GONE);
                // The failure toast is shown only while attached, because getActivity() is needed
                // for it.
                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();

            }
        });




    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the activity reference means onButtonPressed does nothing once detached.
        mListener = null;
    }


    /**
     * Stores the colour code and records the display name in SharedStockData.color_name. The label
     * is updated later, by onResume, not here.
     */
    public void selectColor(int selectedPosition,String id) {

        codeColor = id;
        SharedStockData.color_name = SharedStockData.color_data.get(selectedPosition).getColorName();
    }
    /**
     * position indexes SharedStockData.size_data, which includes the appended "All" entry at the
     * end.
     */
    public void selectSize(int position,String id) {
        codeSize = id;
        sizeSP.setText(SharedStockData.size_data.get(position).getName());
    }
    public void selectLocation(int position,String id) {
        codeloc = id;
        // Reads locMasters, which is set only by a successful getcololsizeData response.
        locSP.setText(locMasters.get(position).getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // colorSP is refreshed from SharedStockData.color_name when any of color_id, loc_id or
        // size_id is non-empty. This is how a colour picked through selectColor reaches the label.
        if(!SharedStockData.color_id.equals("") || !SharedStockData.loc_id.equals("") || !SharedStockData.size_id.equals("")){
            colorSP.setText(SharedStockData.color_name);

        }
    }

    @Override
    public void onUpdateSize(Integer update, String code) {
        // Index and code come from the size picker. With four sizes, index 4 selects "All" and
        // sets codeSize to "".
        codeSize = code;
        sizeSP.setText(SharedStockData.size_data.get(update).getName());
    }

    @Override
    public void onUpdateColor(Integer update, String code) {
        // Unlike selectColor, this updates the colour label straight away, from the same shared
        // list.
        codeColor = code;
        colorSP.setText(SharedStockData.color_data.get(update).getColorName());
    }




}
