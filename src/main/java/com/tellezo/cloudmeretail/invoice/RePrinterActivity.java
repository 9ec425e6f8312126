/*
 * Shows a saved invoice, sales return, consignment or consignment return again and sends it to a
 * Bluetooth receipt printer. onCreate copies the record chosen through SharedInvoicesData into a
 * list of CartedProduct rows and renders a text preview with setBill. onResume makes sure
 * Bluetooth is on and, when a printer id is stored, connects on a background thread whose outcome
 * reaches the UI through mHandler or runOnUiThread. The connected PrinterInstance is kept both in
 * the static mPrinter and in BlueToothData.mPrinter, so a later connect reuses it instead of
 * opening a new link. printNote reads the same product list and head totals and streams heading,
 * tables, totals and signature lines to that printer.
 */
package com.tellezo.cloudmeretail.invoice;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.print.sdk.PrinterInstance;
import com.android.print.sdk.Table;
import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.blueTooth.BlueToothData;
import com.tellezo.cloudmeretail.blueTooth.BluetoothOperation;
import com.tellezo.cloudmeretail.blueTooth.IPrinterOpertion;
import com.tellezo.cloudmeretail.invoice.SharedData.SharedInvoicesData;
import com.tellezo.cloudmeretail.invoice.models.consignment.Consignment;
import com.tellezo.cloudmeretail.invoice.models.consignment.ConsignmentDetail;
import com.tellezo.cloudmeretail.invoice.models.invoice.Invoice;
import com.tellezo.cloudmeretail.invoice.models.invoice.InvoiceDetail;
import com.tellezo.cloudmeretail.sales.DeviceListActivity;
import com.tellezo.cloudmeretail.sales.PrinterCommandTranslator;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.utils.StringAlignUtils;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Implements Runnable so onResume can hand this activity to a new Thread, whose run only calls
 * connect.
 */
public class RePrinterActivity extends BaseActivity  implements Runnable{

    private String printNote;
    /**
     * Static, so it outlives this activity instance and is shared with any code reading
     * RePrinterActivity.mPrinter; printNote does nothing while it is null.
     */
    public static PrinterInstance mPrinter;

    /**
     * Alignment codes passed as the second argument of setPrinter before each print block.
     */
    public final static int AT_LEFT = 0;
    public final static int AT_CENTER = 1;
    public final static int AT_RIGHT = 2;
    /**
     * Static flag written only by mHandler: true after CONNECTED, false after a failed, closed or
     * missing device.
     */
    public   static		boolean isConnected = false;

    private final static int REQUEST_CONNECT_DEVICE = 1;
    private final static int REQUEST_ENABLE_BT = 2;
    private TextView textBill;
    private Button buttonPrint,buttonNewSale,setPrinter;
    private BluetoothAdapter bluetoothAdapter;
    private static final int NORMAL_WIDTH_IN_CHAR = 24;

    private BluetoothSocket mBluetoothSocket;
    private static String mPrinterName;
    private IPrinterOpertion iPrinterOpertion;
    private UUID applicationUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private BluetoothDevice mBlueToothDevice;
    private String TAG = "PRINTER";


    private volatile boolean stopWorker;
    private InputStream mmInputStream;
    private OutputStream mmOutputStream;
    private PrinterCommandTranslator printerCommandTranslator = new PrinterCommandTranslator();

    ProgressBar progressBar;
    private ProgressDialog mBluetoothConnectProgressDialog;

    private byte[] readBuffer;
    private int readBufferPosition;
    private Thread workerThread;

    private Handler hndler = new Handler();
    private Invoice invoice;
    private Consignment consignment;

    /**
     * Common row form for both record kinds; filled once in onCreate and read by both setBill and
     * printNote, so preview and print show the same rows.
     */
    private List<CartedProduct> productsDetails = new ArrayList<CartedProduct>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reprint);
        textBill = (TextView) findViewById(R.id.text_bill);
        buttonPrint = (Button) findViewById(R.id.button_print);
        buttonNewSale = (Button) findViewById(R.id.button_new_sale);
        buttonNewSale.setVisibility(View.VISIBLE);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // 0 and 2 reprint an invoice or sales return, 1 and 3 a consignment or consignment return
        if((SharedInvoicesData.reprintType == 0) || (SharedInvoicesData.reprintType == 2) ){
            // Quantities, VAT and prices are held as text in the model and parsed here; a
            // non-numeric value throws out of onCreate and the screen does not open. The subtotal
            // is passed through as stored.
            invoice = SharedInvoicesData.invoice;
            for (InvoiceDetail model : invoice.getInvoiceDetails()) {
                CartedProduct product = new CartedProduct();
                product.setName(model.getInvoiceItemDiscription());
                product.setCount(Integer.parseInt(model.getInvoiceItemQty()));
                product.setVatAmount(Double.parseDouble(model.getInvoiceItemVat()));
                product.setTaxLessPrice(Double.parseDouble(model.getUnitpriceexvat()));
                product.setDiscount(Double.parseDouble(model.getInvoiceItemDisount()));
                product.setSubTotal((model.getInvoiceItemNett()));
                product.setVat(Double.parseDouble(model.getInvoiceItemVatPer()));
                product.setPlu(model.getPlu());
                product.setBarcode(model.getBarcode());

                productsDetails.add(product);
            }
        }
        else if((SharedInvoicesData.reprintType == 1 || SharedInvoicesData.reprintType == 3)){
            // Same mapping as the invoice branch, using the consignment detail's own field names.
            consignment = SharedInvoicesData.consignment;
            for (ConsignmentDetail model : consignment.getConsignmentDetails()) {
                CartedProduct product = new CartedProduct();
                product.setName(model.getItemDescription());
                product.setCount(Integer.parseInt(model.getQuantity()));
                product.setVatAmount(Double.parseDouble(model.getItemVat()));
                product.setTaxLessPrice(Double.parseDouble(model.getUnitpriceExvat()));
                product.setDiscount(Double.parseDouble(model.getDiscount()));
                product.setSubTotal(model.getTotalPrice());
                product.setBarcode(model.getBarcode());
                product.setVat(Double.parseDouble(model.getVatPer()));
                product.setPlu(model.getPlu());

                productsDetails.add(product);
            }
        }

        setPrinter =(Button) findViewById(R.id.button_setprinter);

        // setBill reads productsDetails and the invoice or consignment set above, so it must run
        // after the branch.
        setBill();
        // Kept for onResume, which checks isEnabled on it every time the screen comes back.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        buttonPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Before a printer is connected mPrinter is null and the tap returns without
                 // output.
                 printNote();
            }
        });
        buttonNewSale.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This button is the only way out of the screen, since onBackPressed is empty.
                finish();
            }
        });
        setPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a result request; the chosen printer is read from PRINTER_ID in
                // the next onResume. The progress bar stays visible until connect or the CONNECTED
                // message hides it.
                startActivity(new Intent(RePrinterActivity.this,DeviceListActivity.class));
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on first show and on every return, including from DeviceListActivity, so a printer
        // chosen there is connected here.
        super.onResume();
        Log.d("On RESUME" , "ONRESUME");
        // Bluetooth must be on before a saved printer can be reached.
        if (bluetoothAdapter.isEnabled() == false) {
            Intent enableBTIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The user's answer arrives in onActivityResult under REQUEST_ENABLE_BT.
            startActivityForResult(enableBTIntent, REQUEST_ENABLE_BT);

        }else{

            // An empty stored id means no printer has been chosen yet, so only the set-printer
            // button is offered.
            String PrinterId = SharedPreferenceSingleTon.getInstance().getValue(getResources().getString(R.string.PRINTER_ID), new String(""));
            if(PrinterId.equals("")){
                setPrinter.setVisibility(View.VISIBLE);
                buttonPrint.setVisibility(View.GONE);
            }else{
                setPrinter.setVisibility(View.GONE);
                buttonPrint.setVisibility(View.VISIBLE);
                mPrinterName = PrinterId;
                // Connecting runs on a new thread so the Bluetooth open does not block the UI
                // thread; connect() changes views on the UI thread.
                new Thread(this).start();    // connect to the already paired printer
            }
        }
    }

    /**
     * Body of the thread started in onResume, keeping connect off the UI thread.
     */
    @Override
    public void run() {
        connect();
    }

    /**
     * Built in a field initializer while the activity is constructed, so it is bound to that
     * thread's looper; BluetoothOperation posts connection results here, which lets the cases
     * change views directly.
     */
    private Handler
            mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BluetoothOperation.CONNECTED:
                    isConnected = true;
                    // The printer goes into both static holders so the next connect takes the
                    // reuse path.
                    mPrinter = iPrinterOpertion.getPrinter();
                    BlueToothData.mPrinter = iPrinterOpertion.getPrinter();
                    progressBar.setVisibility(View.GONE);
                    buttonPrint.setVisibility(View.VISIBLE);
                    buttonNewSale.setVisibility(View.VISIBLE);
                    break;
                case BluetoothOperation.CONNECT_FAILED:
                    isConnected = false;

                    // Only a failure shows a message; the progress bar is left as it was.
                    Toast.makeText(RePrinterActivity.this, "Connection faile", Toast.LENGTH_SHORT).show();
                    break;
                case BluetoothOperation.CONNECT_CLOSED:
                    isConnected = false;
                    break;
                case BluetoothOperation.NO_DEVICE:
                    isConnected = false;
                    break;
            }
        }
    };
    /**
     * Runs on the worker thread. If BlueToothData already holds a printer from an earlier
     * connection it is reused and only the views change, posted with runOnUiThread because this is
     * not the UI thread; otherwise a BluetoothOperation is built with mHandler and opened, and its
     * result comes back as a message.
     */
    private void connect() {
        try {
            if (BlueToothData.mPrinter != null) {
                mPrinter = BlueToothData.mPrinter;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        buttonPrint.setVisibility(View.VISIBLE);
                        buttonNewSale.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                iPrinterOpertion = new BluetoothOperation(
                        RePrinterActivity.this, mHandler);
                iPrinterOpertion.open();
            }
        } catch (final Exception e) {
            // Any exception while opening is shown as a toast, which has to be posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(RePrinterActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Sends the document to mPrinter block by block: company heading, document title, a customer
     * table, a details table, a name row and a figures row per product, right-aligned totals and a
     * signature line. Header values depend on reprintType: 0 and 2 read the invoice head, 1 and 3
     * the consignment head, and any other type leaves them as empty strings. Only some blocks are
     * also appended to the printNote field text.
     */
    public void printNote() {
        String userName = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_NAME), "").trim();
        String salespersonName = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.SALES_PERSON_NAME), "").trim();
        String salesmanId = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), "").trim();
        String salesRootCode = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), "").trim();

        // The preferences above are read first, but nothing is printed without a printer.
        if (mPrinter == null) {
            return;
        }
        String sCustomerName="";
        String sCustmob="";
        String sGross="";
        String sDiscount="";
        String sVat="";
        String sNet="";
        String sQno="";
        String sC_sqno="";
        String sCustname="";
        String sCustAddress="";
        String sTrn="";
        String sTaxable="";
        if( SharedInvoicesData.reprintType == 0 || SharedInvoicesData.reprintType == 2 ){
            sCustomerName=invoice.getGroupname();
            sCustmob=invoice.getHead().getCustMob();
            sCustAddress=invoice.getHead().getCustAdd1();
            sTrn=invoice.getHead().getTrnNumber();
            sCustname=invoice.getHead().getCustomerName();
            // Head amounts are stored as text; they are parsed before roundTwoDecimals, so a
            // non-numeric amount throws here before any output.
            sGross=roundTwoDecimals(Double.parseDouble(invoice.getHead().getInvoiceGross()));
            sDiscount=roundTwoDecimals(Double.parseDouble(invoice.getHead().getInvoiceDiscount()));
            sVat=roundTwoDecimals(Double.parseDouble(invoice.getHead().getInvoiceVat()));
            // Taxable is copied as stored and only invoices set it; for consignments it stays
            // empty.
            sTaxable=invoice.getHead().getTaxable();
            sNet=roundTwoDecimals(Double.parseDouble(invoice.getHead().getInvoiceNett()));
            sQno=invoice.getHead().getInvoiceNo();
        }
        else if( SharedInvoicesData.reprintType == 1 || SharedInvoicesData.reprintType == 3 ){
            sCustomerName=consignment.getGroupname();
            sTrn=consignment.getHead().getTrnNumber();
            sCustname=consignment.getHead().getCustomerName();
            sCustAddress=consignment.getHead().getCustAdd1();
            sGross=roundTwoDecimals(Double.parseDouble(consignment.getHead().getInvoiceGross()));
            sDiscount=roundTwoDecimals(Double.parseDouble(consignment.getHead().getInvoiceDiscount()));
            sVat=roundTwoDecimals(Double.parseDouble(consignment.getHead().getInvoiceVat()));
            sNet=roundTwoDecimals(Double.parseDouble(consignment.getHead().getInvoiceNett()));
            sQno=consignment.getHead().getQNo();
            // Consignments have no mobile number but add the reference printed as CSRN.
            sC_sqno=consignment.getHead().getGrv_ref_no();
        }

        // init is also called unconditionally just below, so the heading setup runs whether or not
        // isConnected reports true.
        if(mPrinter.isConnected()){
            mPrinter.init();
        }
        mPrinter.setPrinter(13, AT_CENTER);
        mPrinter.init();
        mPrinter.setPrinter(13, AT_CENTER);
        mPrinter.setFont(0, 0, 1, 0);
        mPrinter.setCharacterMultiple(0, 1);
        StringBuffer name = new StringBuffer();
        name.append("NORTHWIND SUPPLIES CO\n");
        mPrinter.printText(name.toString());
        // printNote restarts from the company name on each print and then grows with each appended
        // block.
        printNote=name.toString();
        mPrinter.init();
        mPrinter.setPrinter(13, AT_CENTER);
        mPrinter.setFont(0, 0, 1, 0);
        StringBuffer address1 = new StringBuffer();
        address1.append("P O. Box: 00000 SAMPLE DISTRICT,SAMPLE CITY  \n");
        // This setFont comes after the first address line is appended but before anything is
        // printed, so the whole address block prints with it.
        mPrinter.setFont(0, 0, 0, 0);
        address1.append("Tel: 000000000  Fax: 000000000\n");
        address1.append("Website:www.northwind.example  Email:info@northwind.example\n");
        address1.append("TRN :000000000000000\n");


        mPrinter.printText(address1.toString());
        printNote=printNote+address1.toString();
        StringBuffer separator= new StringBuffer();
        separator.append("_______________________________________________________________\n");
        mPrinter.printText(separator.toString());
        printNote=printNote+separator.toString();
        mPrinter.setCharacterMultiple(0, 0);
        mPrinter.setFont(0, 0, 1, 0);
        StringBuffer invoicefont = new StringBuffer();
        mPrinter.setPrinter(13, AT_CENTER);
        // Title by type: 0 tax invoice, 1 delivery note, 2 sales return, 3 consignment return; any
        // other value prints an empty title.
        if(SharedInvoicesData.reprintType == 1){
            invoicefont.append("DELIVERY NOTE \n");
        }
        else if(SharedInvoicesData.reprintType == 0){
            invoicefont.append("TAX INVOICE \n");
        }
        else if(SharedInvoicesData.reprintType == 2){
            invoicefont.append("SALES RETURN \n");
        }
        else if(SharedInvoicesData.reprintType == 3){
            invoicefont.append("CONSIGNMENT RETURN \n");
        }
        mPrinter.printText(invoicefont.toString());
        printNote=printNote+invoicefont.toString();
        mPrinter.setPrinter(13, AT_LEFT);
        mPrinter.setCharacterMultiple(0, 0);
        mPrinter.setFont(0, 0, 0, 0);

        // The first argument is the header text; widths 10 and 55 add up to 65, the same total as
        // the product tables below.
        int[] ColumnLengthS = {10,55};
        Table customerTable= new Table(" ; " , ";", ColumnLengthS);
        customerTable.addRow("Customer:;"+ sCustomerName);
        // Joins the head's customer name and first address line with a comma, while the Customer
        // row shows the group name.
        customerTable.addRow("Address:;"+sCustname+","+sCustAddress);
        mPrinter.printTable(customerTable);
        // After each table the printer is set up again with init, left alignment and character
        // size before the next block.
        mPrinter.init();
        mPrinter.setPrinter(13, AT_LEFT);
        mPrinter.setCharacterMultiple(0, 0);
        int[] ColumnS = {32,32};
        Table detailsTable= new Table(" ; " , ";", ColumnS);
        // Date() and time() are called now, so the printed date and time are those of the reprint,
        // not read from the record.
        detailsTable.addRow("Customer TRN:"+sTrn+";Date:"+ Date() +" "+time());

            if(SharedInvoicesData.reprintType == 1){
                detailsTable.addRow("Consignment No:"+sQno+";LPO No:"+"________");

            }
            else if(SharedInvoicesData.reprintType == 0){
                detailsTable.addRow("Invoice No:"+sQno+";LPO No:"+"________");
            }

            else if(SharedInvoicesData.reprintType == 2){
                detailsTable.addRow("Return No:"+sQno+";LPO No:"+"________");
            }
            else if(SharedInvoicesData.reprintType == 3){
                detailsTable.addRow("Return No:"+sQno+";LPO No:"+"________");
            }

        detailsTable.addRow("Sales Man :"+salespersonName+";Route Code:"+salesRootCode);
        // Only consignments and consignment returns add the payment and CSRN row.
        if( SharedInvoicesData.reprintType == 1 || SharedInvoicesData.reprintType == 3 )
            detailsTable.addRow("Payment Type: ------;"+"CSRN: "+ sC_sqno);
        mPrinter.printTable(detailsTable);
        // getTableText adds this table to printNote; the customer table above is printed but never
        // appended.
        printNote=printNote+detailsTable.getTableText();
        mPrinter.init();
        mPrinter.setPrinter(13, AT_LEFT);
        mPrinter.setCharacterMultiple(0, 0);
        mPrinter.printText(separator.toString());
        mPrinter.init();
        mPrinter.setPrinter(13, AT_LEFT);
        mPrinter.setCharacterMultiple(0, 0);
        // Eight widths adding up to 65 match the heading names, and each figures row reuses them
        // so values sit under their headings.
        int[] ColumnLength = {5,6,9,9,9,7,9,11};
        Table headingTable= new Table("SNo;Qty;Rate;Dis;Amt;Vat %;Vat;Net Amt",";" , ColumnLength);
        mPrinter.printTable(headingTable);


        int i = 0;
        int qty=0;
        for (CartedProduct productModel : productsDetails) {

            // Widths 5 and 60 put the running number under SNo and the PLU, name and barcode
            // across the rest of the line.
            Table nameRow= new Table(" ; " , ";", new int[]{5,60});
            i=i+1;
            nameRow.addRow(i+";"+productModel.getPlu()+" "+productModel.getName()+" "+productModel.getBarcode());
            mPrinter.printTable(nameRow);

            // Running total of item counts for the Total Item Quantity line.
            qty=qty+productModel.getCount();
            Table figuresRow= new Table(" ; ; ; ; ; ; " ,";", ColumnLength);

            String qnt=String.valueOf(productModel.getCount());
            String rate=roundTwoDecimals(productModel.getTaxLessPrice());
            String dis=roundTwoDecimals(productModel.getDiscount());
            // Price without tax times count, e.g. 12.5 x 4 gives 50.0 before roundTwoDecimals;
            // discount and VAT are not taken off here.
            String amt=roundTwoDecimals(productModel.getTaxLessPrice()*productModel.getCount());
            // The VAT percent is printed as plain double text, e.g. 5.0, not through
            // roundTwoDecimals.
            String iVat_per=""+productModel.getVat();
            String iVatAmount=roundTwoDecimals(productModel.getVatAmount());
            // The leading blank field leaves the SNo column empty so the figures line up under the
            // name row.
            figuresRow.addRow("  ;"+qnt+";"+rate+";"+dis+";"+amt+";"+iVat_per+";"+iVatAmount+";"+roundTwoDecimals(productModel.getSubTotal())+";");

            mPrinter.printTable(figuresRow);

        }

        // right-align the totals by left-padding them with spaces
        String[] dataStr = { sGross, sDiscount, sTaxable, sVat, sNet,""+qty};
        // Since z starts at 1, each value gets 24 minus its length in spaces: "125.50" (6
        // characters) gets 18 and ends up 24 wide, the value of NORMAL_WIDTH_IN_CHAR; a value of
        // 24 characters or more gets none. The array order fixes the indexes used below: 0 gross,
        // 1 discount, 2 taxable, 3 VAT, 4 net, 5 quantity.
        for (int j = 0; j < dataStr.length; j++) {
            String space = "";
            for (int z = 1; z < 25 - dataStr[j].length(); z++) {
                space = space + " ";
            }
            dataStr[j] = space + dataStr[j];
        }

        for(int x=0;x<dataStr.length;x++){
            Log.d("STRING" , dataStr[x]);
        }

        mPrinter.init();
        // Right alignment is set after init so the whole totals block prints flush right.
        mPrinter.setPrinter(13, AT_RIGHT);
        mPrinter.setCharacterMultiple(0, 0);
        mPrinter.setFont(0, 0, 0, 0);

        StringBuffer totalValues = new StringBuffer();

        totalValues.append("\n\n");
        totalValues.append("  Total Item Quantity:"+dataStr[5]+"\n");
        totalValues.append("  Gross              :"+dataStr[0]+"\n");
        totalValues.append("  Discount           :"+dataStr[1]+"\n");

        // Only tax invoices print the Taxable and VAT lines; every other type prints quantity,
        // gross and discount only.
        if(SharedInvoicesData.reprintType == 0){

            totalValues.append("  Taxable            :"+dataStr[2]+"\n");
            totalValues.append("  Vat                :"+dataStr[3]+"\n \n");
            mPrinter.printText(totalValues.toString());
        }
        else{

            mPrinter.printText(totalValues.toString());
        }
        // Both branches print the net line with the same larger character multiple used for the
        // company name; it is set back to (0, 0) afterwards for the signatures.
        if(SharedInvoicesData.reprintType == 0) {
            StringBuffer net = new StringBuffer();
            net.append("  Net Amount :"+dataStr[4]+"\n");
            mPrinter.setCharacterMultiple(0, 1);
            mPrinter.printText(net.toString());
        }
        else{
            StringBuffer net = new StringBuffer();
            mPrinter.setCharacterMultiple(0, 1);
            net.append("  Net Amount :"+dataStr[4]+"\n");
            mPrinter.printText(net.toString());
        }
        mPrinter.setCharacterMultiple(0, 0);
        StringBuffer signatures = new StringBuffer();

        String sign="Buyer's Signature Stamp                 For Northwind Supplies Co";

        signatures.append("\n\n\n\n");
        signatures.append(""+sign+"");
        // The blank lines leave space above the signature line and below it.
        mPrinter.printText(signatures.toString()+"\n\n\n\n");

        mPrinter.setPrinter(1, 3);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                // A refused Bluetooth request closes this screen.
                if (resultCode == RESULT_OK) {
                    // Once Bluetooth is on, the device list is opened for a choice, which comes
                    // back through PRINTER_ID in onResume.
                    Intent serverIntent = new Intent(this,
                            DeviceListActivity.class);
                    startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                } else {
                    Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                    finish();
                }
        }
    }

    /**
     * Builds the on-screen text preview in textBill from productsDetails and the head totals. Only
     * reprintType 0 and 1 fill totals, number and customer fields; for 2 and 3 these stay empty
     * and no number line is added to the header.
     */
    private void setBill() {

        String companyId = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.COMPANY_CODE), "").trim();
        String colId = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), "").trim();
        String terminalId = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.DEVICE_CODE), "").trim();
        String userId = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), "").trim();
        int salesMan = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.SALES_ID), 0);
        --salesMan;

        String gross="";
        String discount="";
        String taxable="";
        String vat="";
        String total="";
        String custName=" ";
        String custMob="";
        String invoiceNo="";

        if(SharedInvoicesData.reprintType == 0){

            gross=roundTwoDecimals(invoice.getHead().getInvoiceGross());
            discount=roundTwoDecimals(invoice.getHead().getInvoiceDiscount());
            vat=roundTwoDecimals(invoice.getHead().getInvoiceVat());
            taxable=roundTwoDecimals(invoice.getHead().getTaxable());
            total=roundTwoDecimals(invoice.getHead().getInvoiceNett());
            // The name comes from getCustName here, while printNote uses getGroupname and
            // getCustomerName.
            custName=invoice.getHead().getCustName();
            custMob=invoice.getHead().getCustMob();
            invoiceNo=invoice.getHead().getInvoiceNo();
        }
        else if(SharedInvoicesData.reprintType == 1){
            gross=roundTwoDecimals(consignment.getHead().getInvoiceGross());
            discount=roundTwoDecimals(consignment.getHead().getInvoiceDiscount());
            vat=roundTwoDecimals(consignment.getHead().getInvoiceVat());
            total=roundTwoDecimals(consignment.getHead().getInvoiceNett());
            invoiceNo=consignment.getHead().getQNo();
            // A consignment shows a single space for the phone and keeps the one-space default
            // name.
            custMob=" ";
        }
        else{
            custName="";
        }

        StringAlignUtils footerAlign = new  StringAlignUtils(50, StringAlignUtils.Alignment.CENTER);
        String headerLeft="NORTHWIND SUPPLIES CO, SAMPLE DISTRICT, SAMPLE CITY\nPh: +000000000000\n ";
        if(SharedInvoicesData.reprintType == 0){

            // Header rows use a 10-wide left-aligned label and right-aligned fields 10, 11 and 10
            // wide; longer values are not cut, so a long label such as the stock location one
            // pushes the rest of its row to the right.
            headerLeft+=String.format("%1$-10s %2$10s %3$11s %4$10s", "Invoice  : ",String.valueOf(invoiceNo), "","");

        }
        else if(SharedInvoicesData.reprintType == 1){
            headerLeft+=String.format("%1$-10s %2$10s %3$11s %4$10s", "Qno  : ",String.valueOf(invoiceNo), "","");
        }

        String haeder = headerLeft;
        haeder += "\n" + String.format("%1$-10s %2$10s %3$11s %4$10s", "Name     : ", custName, "Date  : ", Date());
        haeder += "\n" + String.format("%1$-10s %2$10s %3$11s %4$10s", "Phone    : ", custMob, "Time  : ", time());
        haeder += "\n" + String.format("%1$-10s %2$10s %3$11s %4$10s", "StockLocationNormalModel : ", "123", "Staff : ", userId);
        haeder += "\n----------------------------------------\n";
        String itemName = String.format("%1$-10s %2$10s %3$11s %4$10s", "Item", "Qty", "Rate", "Total");
        haeder = haeder + itemName + "\n";

        for (CartedProduct product : productsDetails) {
            String itemname = product.getName();
            // Count and price are boxed, so toString works on the wrappers; the item total is
            // count times price, e.g. 3 x 2.5 = 7.5 before roundTwoDecimals.
            String qts = product.getCount().toString();
            String rate = (product.getTaxLessPrice()).toString();
            double rates = Double.valueOf(product.getTaxLessPrice());
            String itemTotal = roundTwoDecimals(Double.valueOf(product.getCount()) * rates);
            // %1$10s right-aligns short names in 10 characters and leaves longer names whole.
            itemname = "\n " + String.format("%1$10s", itemname);
            String details = "\n " + String.format("%1$-10s %2$10s %3$11s %4$10s",
                    "   ", qts, rate, itemTotal) + "\n";
            haeder += itemname + details;
        }
        haeder = haeder +  "--------------------------------------------------------"
                + "\n";
        // Each total line is a 10-wide label and a 30-wide right-aligned value, 41 characters,
        // formatted with the device's default locale.
        haeder+=String.format(Locale.getDefault(),"%1$-10s %2$30s","Gross:", gross) + "\n";
        haeder+=String.format(Locale.getDefault(),"%1$-10s %2$30s","Discount:", discount) + "\n";
        haeder+=String.format(Locale.getDefault(),"%1$-10s %2$30s","Taxable:", taxable) + "\n";
        haeder+=String.format(Locale.getDefault(),"%1$-10s %2$30s","Vat:", vat) + "\n";
        haeder+=String.format(Locale.getDefault(),"%1$-10s %2$30s","Total:", total) + "\n";

        textBill.setText(haeder);
    }

    @Override
    public void onBackPressed() {

    }
}
