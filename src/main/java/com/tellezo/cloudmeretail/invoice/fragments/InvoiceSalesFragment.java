/*
 * Shows a four-tab pager of invoice lists (all, cash, credit, card) above a from/to date pair and
 * a search button. onCreateView builds the pager first, then binds the tab strip to it and
 * relabels the tabs, so the tabs already exist when they are renamed. Both date fields open a date
 * picker that writes into one shared Calendar through the listener held in date. The isfromdate
 * flag, set when a field is tapped, decides which field updateLabel fills. Search passes the two
 * field strings to RetrofitRepository.getInvoiceInfo only when both are non-empty.
 */
package com.tellezo.cloudmeretail.invoice.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.invoice.retrofitWebServices.RetrofitRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class InvoiceSalesFragment extends Fragment {
    
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    
    private String mParam1;
    private String mParam2;
    
    ViewPager viewPagerInovice;
    
    
    private OnFragmentInteractionListener mListener;
    
    
    public InvoiceSalesFragment() {
        // Required empty public constructor
    }
    
    
    /**
     * Puts both strings in the arguments Bundle, which onCreate reads back; values passed this way
     * are restored if the system recreates the fragment.
     */
    public static InvoiceSalesFragment newInstance(String param1, String param2) {
        InvoiceSalesFragment fragment = new InvoiceSalesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is made with the bare constructor instead of
        // newInstance, and the two fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    
    TabLayout tabLayout;
    EditText fromDate,toDate;
    AppCompatImageButton search;
    RecyclerView.LayoutManager mLayoutManager;
    RecyclerView recyclerView;
    Calendar myCalendar;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sales_inovice, container, false);
        viewPagerInovice = (ViewPager) view.findViewById(R.id.view_sales);
        // The adapter must be set before the tab strip is bound below, because binding creates one
        // tab per page. The getTabAt(0) to getTabAt(3) calls rely on the four pages added in
        // setupViewPager and would get null with fewer pages.
        setupViewPager(viewPagerInovice);
         myCalendar = Calendar.getInstance();
        tabLayout = (TabLayout) view.findViewById(R.id.stocktab);
        tabLayout.setupWithViewPager(viewPagerInovice);
        // These labels replace the titles the binding took from getPageTitle, so the tabs show the
        // short names rather than the adapter's longer titles.
        tabLayout.getTabAt(0).setText("All");
        tabLayout.getTabAt(1).setText("Cash ");
        tabLayout.getTabAt(2).setText("Credit ");
        tabLayout.getTabAt(3).setText("Card");
         fromDate = (EditText)view.findViewById(R.id.editfromDate);
         toDate = (EditText)view.findViewById(R.id.edittoDate);
         search = (AppCompatImageButton)view.findViewById(R.id.button_search);
         search.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 Log.d("from date", fromDate.getText().toString());
                 Log.d("to date", toDate.getText().toString() );
                 // Only emptiness is checked here; whatever text the fields hold, which
                 // updateLabel writes as dd-MM-yyyy, is passed on as it is.
                 if (fromDate.getText().toString().isEmpty() || toDate.getText().toString().isEmpty()){
                     Toast.makeText(getActivity(), "Please select from and to date", Toast.LENGTH_SHORT).show();
                     Log.d("from date", fromDate.getText().toString());
                 }else {
                     // Sends the two field strings and a fixed third argument of 1 to the
                     // repository; the request and any result are handled outside this fragment.
                     RetrofitRepository.getInvoiceInfo(fromDate.getText().toString(), toDate.getText().toString(), 1);
                 }
            }
         });
        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the date held in the shared myCalendar, so after one field
                // is picked, the other field's picker starts on that same date.
                DatePickerDialog datePicker = new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Days after the current moment cannot be chosen in either field.
                datePicker.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                datePicker.show();
                // The flag is set just after show(). The date callback runs later, when the user
                // confirms, so updateLabel still sees the value for the field that was tapped.
                isfromdate = true;
            }
        });
        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePicker = new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePicker.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                datePicker.show();
                isfromdate = false;
            }
        });
        return view;
    }
    /**
     * Stays null until a date field is first tapped. updateLabel unboxes it, and it is reached
     * only from the picker callback, after a tap has set the flag.
     */
    Boolean isfromdate;
    /**
     * Formats the shared calendar with a two-digit day and month. For example, month index 0 from
     * the picker shows as "01", because MM in the pattern is one-based while Calendar.MONTH is
     * zero-based.
     */
    private void updateLabel() {
        String myFormat = "dd-MM-yyyy";
        // Locale.US keeps the digits ASCII whatever the device locale, so the text sent on search
        // has the same form on every device.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        if (isfromdate) {
        fromDate.setText(sdf.format(myCalendar.getTime()));}else {
            toDate.setText(sdf.format(myCalendar.getTime()));
        }
    }
    /**
     * One listener serves both pickers. It copies the chosen day into myCalendar before calling
     * updateLabel, so the calendar holds the last date picked in either field.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            // DatePicker's monthOfYear is zero-based like Calendar.MONTH, so it is stored without
            // any offset.
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };
    public void onButtonPressed(Uri uri) {
        
        if (mListener != null) {

        }
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interface; attaching to any other context throws at once and
        // stops the fragment from being added.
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
        // Cleared so that the fragment keeps no reference to the activity after it detaches.
        mListener = null;
    }
    
    private void setupTabIcons() {
        ConstraintLayout tabSale = (ConstraintLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_custom_view, null);
        AppCompatImageView tab_icon = tabSale.findViewById(R.id.tab_icon);
        tab_icon.setImageResource(R.drawable.ic_consignment);
        TextView textView = (TextView) tabSale.findViewById(R.id.text_mode);
        textView.setText("Sales");
        tabLayout.getTabAt(0).setCustomView(tabSale);
        ConstraintLayout tabConsignMent = (ConstraintLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_custom_view, null);
        AppCompatImageView tabConsignMent_icon = tabConsignMent.findViewById(R.id.tab_icon);
        tabConsignMent_icon.setImageResource(R.drawable.ic_consignment);
        TextView textConsignMent = (TextView) tabConsignMent.findViewById(R.id.text_mode);
        textConsignMent.setText("Consignment");
        tabLayout.getTabAt(1).setCustomView(tabConsignMent);
        
    }
    
    /**
     * Pages are added in the order All, Cash, Credit, Card, and this order must match the labels
     * set on tabs 0 to 3 in onCreateView. The child fragment manager is used because the pages are
     * nested inside this fragment.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        
        adapter.addFragment(AllinvoicesFragment.newInstance(true), "All Invoice");
        adapter.addFragment(new CashInvoicesFragment(), "Cash Invoice ");
        adapter.addFragment(new CreditInvoicesFragment(), "Credit Invoice");
        adapter.addFragment(new CardInvoicesFragment(), "Card Invoice ");
        
        viewPager.setAdapter(adapter);
        
    }
    
    /**
     * Keeps the page fragments and their titles in two lists that addFragment holds at equal
     * length, so one position indexes both. getItem returns the instance stored earlier rather
     * than building a new one.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }
        
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
        
        @Override
        public int getCount() {
            return mFragmentList.size();
        }
        
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
    
}
