/*
 * Shows a sale's bill on screen and prints it on a Bluetooth receipt printer, using the cart items
 * and totals kept in the static SharedData state. onCreate builds the on-screen preview with
 * setBill and wires up the buttons. Each onResume makes sure Bluetooth is on and, once a printer
 * id is saved in preferences, starts a thread that runs connect. connect either reuses the printer
 * kept in BlueToothData or opens a new BluetoothOperation, which reports back through mHandler.
 * The print button runs PrintTask, which calls printNote off the UI thread to send the header,
 * item table and totals as printer commands, while the new-sale button clears the shared sale data
 * and restarts at the home screen as a fresh task.
 */
package com.tellezo.cloudmeretail.sales;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.AsyncTask;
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
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.sales.models.Invoicepayment;
import com.tellezo.cloudmeretail.sales.queue.CopyQueModel;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.utils.StringAlignUtils;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.UUID;

/**
 * Implements Runnable so the activity itself can be handed to a new Thread; run is the connection
 * step started from onResume and from the reconnect button.
 */
public class PrinterActivity extends BaseActivity implements Runnable {
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    /**
     * The printer printNote writes to. It is set either by mHandler on CONNECTED or by connect
     * when it copies BlueToothData.mPrinter, and printNote does nothing while it is null.
     */
    public static PrinterInstance mPrinter;
    private static String mPrinterName;
    ProgressBar progressBar;
    private Button buttonPrint;
    private Button buttonNewSale;
    private TextView textBill;
    private Button setPrinter;
    /**
     * Only created on connect's fresh-connection branch. mHandler reads getPrinter from it on
     * CONNECTED, so that message relies on connect having set this field first.
     */
    private IPrinterOpertion iPrinterOpertion;
    private String printNote;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothSocket mBluetoothSocket;
    private BluetoothDevice mBlueToothDevice;
    private ProgressDialog mBluetoothConnectProgressDialog;
    private UUID applicationUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private InputStream mmInputStream;
    private String TAG = "PRINTER";
    private Thread workerThread;
    private byte[] readBuffer;
    private int readBufferPosition;
    private volatile boolean stopWorker;
    private OutputStream mmOutputStream;
    private PrinterCommandTranslator printerCommandTranslator = new PrinterCommandTranslator();
    /**
     * Running sum of item quantities that is printed as Total Item Qty. printNote only adds to it,
     * so the print click handler resets it to zero before each PrintTask. For example, items with
     * quantities 3 and 2 give 5.
     */
    private int no_of_packs_count = 0;


    private Button reconnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_demo);

        buttonPrint = findViewById(R.id.button_print);
        buttonNewSale = findViewById(R.id.button_new_sale);
        progressBar = findViewById(R.id.progressBar);
        reconnect = findViewById(R.id.reconnect);
        reconnect.setVisibility(View.GONE);
        roundTwoDecimals(SharedData.grossAmount);
        roundTwoDecimals(SharedData.discount);
        roundTwoDecimals(SharedData.vat);
        roundTwoDecimals(SharedData.taxable);
        roundTwoDecimals(SharedData.nett);
        for (CartedProduct cartedProduct : SharedData.getInstance().getCartedProducts()) {
            Log.d("PLU", cartedProduct.getName() + " " + cartedProduct.getPlu() + "Bar : " + cartedProduct.getBarcode());
        }
        textBill = findViewById(R.id.text_bill);
        setPrinter = findViewById(R.id.button_setprinter);
        // setBill writes into textBill, so it must run after textBill is looked up. It reads only
        // SharedData and preferences, not the printer, so the preview appears before any
        // connection exists.
        setBill();
        // onResume calls isEnabled on this adapter, and onCreate always runs before the first
        // onResume, so the field is set in time.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        buttonPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the quantity total left from an earlier print of the same bill, so a
                // reprint does not add the quantities twice.
                no_of_packs_count = 0;
                new PrintTask().execute();
            }
        });
        reconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the shared printer makes connect take its fresh-connection branch, as
                // long as BlueToothData.isConnected is also false.
                BlueToothData.mPrinter = null;
                Thread t = new Thread(PrinterActivity.this);
                t.start();
            }
        });
        buttonNewSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared sale data is cleared before leaving. The NEW_TASK and CLEAR_TASK
                // flags start the home screen as the root of a new task, which removes this screen
                // from the back stack.
                clearData();
                Intent homeScreen = new Intent(PrinterActivity.this, HomeNewActivity.class);
                homeScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeScreen);
            }
        });
        setPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened without asking for a result. The chosen printer is picked up from
                // PRINTER_ID in onResume when this screen comes back to the front, and the
                // progress bar stays visible until a connection is reported.
                Intent intent = new Intent(PrinterActivity.this, DeviceListActivity.class);
                startActivity(intent);
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Resets the sale held in SharedData. It empties both the cart and copycartItems, replaces the
     * payment with a new Invoicepayment, sets printType back to "0" and blanks the customer group,
     * TRN and document numbers. Totals such as grossAmount and the isCashCustomer flag are not
     * touched here.
     */
    public void clearData() {
        SharedData.getInstance().getCartedProducts().clear();

        SharedData.getInstance().setInvoicepayments(new Invoicepayment());
        SharedData.selectedCustomerGroupName = "";
        SharedData.printType = "0";
        SharedData.selectedCustomerTrno = "";
        SharedData.qno = "";
        SharedData.consignment_return_no = "";
        SharedData.sales_return_no = "";
        SharedData.copycartItems.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("On RESUME", "ONRESUME");
        // onResume runs again after the Bluetooth enable dialog and after the device list closes,
        // so the adapter state and the saved printer id are checked again on each return.
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        } else {
            String printerid = SharedPreferenceSingleTon.getInstance().getValue(getResources().getString(R.string.PRINTER_ID), new String(""));
            // With no saved printer id, only the set-printer button is offered and printing is
            // hidden until a device has been chosen.
            if (printerid.equals("")) {
                setPrinter.setVisibility(View.VISIBLE);
                buttonPrint.setVisibility(View.GONE);
            } else {
                setPrinter.setVisibility(View.GONE);
                mPrinterName = printerid;
                // connect runs on this new thread and posts every view change back through
                // runOnUiThread.
                Thread t = new Thread(PrinterActivity.this);
                t.start();
            }
        }
    }

    @Override
    public void run() {
        connect();
    }

    /**
     * Chooses between opening a new connection and reusing the printer already kept in
     * BlueToothData. A new connection is opened only when there is no shared printer and the
     * shared flag says it is not connected.
     */
    private void connect() {

        try {
            if (BlueToothData.mPrinter == null && !BlueToothData.isConnected) {
                // This runs on a worker thread started from onResume and reconnect, so views are
                // changed on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        buttonPrint.setVisibility(View.GONE);
                    }
                });
                // The outcome of open arrives later as a message to mHandler, not as a return
                // value. The print button stays hidden until a CONNECTED message shows it.
                iPrinterOpertion = new BluetoothOperation(this, mHandler);
                iPrinterOpertion.close();
                iPrinterOpertion.open();
            } else {
                // Reuse path: the shared printer is copied in and the print and new-sale buttons
                // are shown straight away, with no handler message involved.
                mPrinter = BlueToothData.mPrinter;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        buttonPrint.setVisibility(View.VISIBLE);
                        buttonNewSale.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception here is only logged, so the buttons keep whatever visibility they had
            // before.
            Log.d("EXCEP", e.getLocalizedMessage());
        }


    }

    /**
     * Builds and sends the whole receipt as printer commands. It does nothing unless mPrinter is
     * set and reports itself connected. The sections go out in a fixed order: company header,
     * document title, customer table, document details, item table, totals, then the signature
     * line.
     */
    public void printNote() {

        if (mPrinter != null) {
            String company_code = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.COMPANY_CODE), "").trim();
            String location_code = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), "").trim();
            String device_code = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.DEVICE_CODE), "").trim();
            String salesmanName = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_NAME), "").trim();
            String salesmanid = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), "").trim();
            String Name = SharedPreferenceSingleTon.getInstance().getValue("COMPANY_NAME", "").trim();
            String Phone = SharedPreferenceSingleTon.getInstance().getValue("TEL_NO", "").trim();
            String address = SharedPreferenceSingleTon.getInstance().getValue("COMPAMY_ADDR", "").trim();
            String vat = SharedPreferenceSingleTon.getInstance().getValue("EMAIL_ID", "").trim();
            String trn = SharedPreferenceSingleTon.getInstance().getValue("TRN_NO", "").trim();
            String custom_SalesPerson = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.SALES_PERSON_NAME), "").trim();

            // The stored SALES_ID is read as an int, reduced by one and turned into text. For
            // example, a stored 15 gives "14", and with device code "D3" invoice_no_format becomes
            // "D314".
            String salesid = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.SALES_ID), 0) - 1 + "";
            String invoice_no_format = device_code + salesid;
            String cusomertRoute = ";";
            String customername = ";";
            String customeraddress = ";";
            String customertrn = ";";
            // A cash sale prints dash placeholders instead of customer details. Otherwise the
            // group name is printed as the customer, and the selected customer's getName is
            // printed before the address in the Address row.
            if (SharedData.isCashCustomer) {
                customername = "Cash Customer";
                customeraddress = "---------";
                cusomertRoute = "---------";
                customertrn = "--------";
            } else {
                SharedData.getInstance().getSelectedCustomers();
                customername = SharedData.selectedCustomerGroupName;
                SharedData.getInstance().getSelectedCustomers().getCustMob();
                customeraddress = SharedData.getInstance().getSelectedCustomers().getAddress();
                cusomertRoute = SharedData.getInstance().getSelectedCustomers().getName();
                customertrn = SharedData.selectedCustomerTrno;
            }
            String totalGross = roundTwoDecimals(SharedData.grossAmount);
            String total_discounts = roundTwoDecimals(SharedData.discount);
            String total_vats = roundTwoDecimals(SharedData.vat);
            String total_taxables = roundTwoDecimals(SharedData.taxable);
            String nett = roundTwoDecimals(SharedData.nett);
            // Gross minus discount, kept as the net amount for printTypes other than "0" and "2".
            // For example, 120 gross and 20 discount give 100, formatted by roundTwoDecimals.
            String total_items = roundTwoDecimals((SharedData.grossAmount - SharedData.discount));

            // Slot 0 is filled with the quantity total after the item loop. Slots 1 to 6 hold
            // gross, discount, taxable, VAT, nett and gross minus discount.
            String[] printData = {"", totalGross, total_discounts, total_taxables, total_vats, nett, total_items};
            for (int i = 0; i < printData.length; i++) {
                Log.d("STRING", printData[i]);
            }


            // Example: company "C1", location "L2" and invoice_no_format "D314" give "C1L2D314".
            String invoice_no_format_text = company_code + location_code + invoice_no_format;
            if (mPrinter.isConnected()) {
                try {
                    mPrinter.init();
                    mPrinter.setPrinter(13, 1);
                    mPrinter.init();
                    mPrinter.setPrinter(13, 1);
                    mPrinter.setFont(0, 0, 1, 0);

                    mPrinter.setCharacterMultiple(0, 1);

                    StringBuffer sb2 = new StringBuffer();

                    sb2.append(Name + "\n");
                    mPrinter.printText(sb2.toString());

                    // printNote collects the header text as it is sent, starting here with the
                    // company name line.
                    printNote = sb2.toString();
                    mPrinter.setFont(0, 0, 1, 0);
                    StringBuffer sb = new StringBuffer();
                    sb.append(sb + "\n");
                    mPrinter.setFont(0, 0, 0, 0);
                    sb.append(Phone + "\n");
                    sb.append(vat + "\n");
                    sb.append(trn + "\n");
                    mPrinter.printText(sb.toString());

                    printNote = printNote + sb.toString();
                    StringBuffer sb5 = new StringBuffer();
                    sb5.append("_______________________________________________________________\n");
                    mPrinter.printText(sb5.toString());
                    printNote = printNote + sb5.toString();

                    mPrinter.setCharacterMultiple(0, 0);
                    mPrinter.setFont(0, 0, 1, 0);
                    mPrinter.setPrinter(13, 1);

                    StringBuffer sb1 = new StringBuffer();
                    // printType "0" to "3" selects the document title. Any other value leaves sb1
                    // empty, so no title text is printed.
                    if (SharedData.printType.equals("0")) {
                        sb1.append("TAX INVOICE \n");
                    } else if (SharedData.printType.equals("1")) {
                        sb1.append("DELIVERY NOTE \n");
                    } else if (SharedData.printType.equals("2")) {
                        sb1.append("SALES RETURN \n");
                    } else if (SharedData.printType.equals("3")) {
                        sb1.append("CONSIGNMENT RETURN \n");
                    }
                    mPrinter.printText(sb1.toString());
                    mPrinter.setPrinter(13, 0);
                    mPrinter.setCharacterMultiple(0, 0);
                    mPrinter.setFont(0, 0, 0, 0);

                    // Two columns, label then value, under a blank header row.
                    Table table = new Table(" ; ", ";", new int[]{10, 55});
                    table.addRow("Customer:;" + customername);
                    table.addRow("Address:;" + cusomertRoute + "," + customeraddress);
                    mPrinter.printTable(table);

                    mPrinter.setPrinter(13, 0);
                    mPrinter.setCharacterMultiple(0, 0);
                    Table table1 = new Table(" ; ", ";", new int[]{32, 32});
                    table1.addRow("Customer TRN: " + customertrn + ";" + "Date:" + dateTime_dd_mm_yyyyHHmmss());
                    // The second detail row depends on printType. Type "1" shows the consignment
                    // number with an empty right cell, and any value outside "0" to "3" adds no
                    // row at all.
                    if (SharedData.printType.equals("0")) {
                        table1.addRow("Invoice No:" + invoice_no_format_text + ";" + "LPO No:__________");
                    } else if (SharedData.printType.equals("1")) {
                        table1.addRow("Consignment No:" + SharedData.qno + ";");
                    } else if (SharedData.printType.equals("2")) {
                        table1.addRow("Return No:" + SharedData.sales_return_no + ";" + "LPO No:__________");
                    } else if (SharedData.printType.equals("3")) {
                        table1.addRow("Return No:" + SharedData.consignment_return_no + ";" + "LPO No:__________");
                    }

                    table1.addRow("Sales Man :" + custom_SalesPerson + ";" + "Route Code: " + location_code + "");

                    // When a payment type is set it is printed on its own. Otherwise the row shows
                    // dashes and the CSRN from SharedData.grv_ref_no.
                    if (SharedData.getInstance().getInvoicepayments().getPayType() != null) {

                        table1.addRow("Payment Type: " + SharedData.getInstance().getInvoicepayments().getPayType());
                    } else {
                        table1.addRow("Payment Type: ------;" + "CSRN: " + SharedData.grv_ref_no);
                    }

                    mPrinter.printTable(table1);

                    mPrinter.init();
                    mPrinter.setPrinter(13, 0);
                    mPrinter.setCharacterMultiple(0, 0);
                    // The same separator line that sb5 held under the company header is printed
                    // again to open the item section.
                    mPrinter.printText(sb5.toString());
                    mPrinter.init();
                    mPrinter.setPrinter(13, 0);
                    mPrinter.setCharacterMultiple(0, 0);
                    // Column headings for the item rows. Each table4 below uses the same eight
                    // widths, so its values sit under these headings.
                    Table table3 = new Table("SNo;Qty;Rate;Dis;Amt;Vat %;Vat;Net Amt", ";", new int[]{5, 7, 8, 7, 11, 7, 9, 11});
                    mPrinter.printTable(table3);
                    int idx = 0;

                    // The printed items come from copycartItems, not from the carted product list
                    // that onCreate logs.
                    for (CopyQueModel products : SharedData.copycartItems) {

                        Table table2 = new Table(" ; ", ";", new int[]{5, 60});
                        idx++;

                        String custom_Name = "";
                        no_of_packs_count = no_of_packs_count + (products.getQty());
                        Double productRate = products.getPrice();
                        int Qty = products.getQty();
                        // Per-line figures, for example price 10, quantity 3, price after discount
                        // 9 and VAT amount 1.35. grossAmt is 30, lineDiscount is 30 - 27 = 3,
                        // lineNett is 30 + 1.35 - 3 = 28.35, and lineNettExclVat is 27.
                        double grossAmt = (productRate * (Qty));
                        double lineDiscount = grossAmt - products.getPriceAfterDiscount() * Double.valueOf(products.getQty());
                        double productVatAmt = products.getVatAmount();
                        double lineNett = grossAmt + productVatAmt - lineDiscount;
                        double lineNettExclVat = grossAmt - lineDiscount;

                        custom_Name = products.getEnarName() + " " + products.getItemBarcode() + "";
                        // The first row of each item is its running number plus the name from
                        // getEnarName and the item barcode.
                        table2.addRow(idx + ";" + "  " + custom_Name);
                        mPrinter.printTable(table2);
                        Table table4 = new Table(" ; ; ; ; ; ; ;", ";", new int[]{5, 7, 8, 7, 11, 7, 9, 11});
                        // Only printTypes "0" and "2" print the VAT rate, VAT amount and
                        // VAT-inclusive net. Other types print 0 and 0.00 for VAT and the net
                        // without VAT.
                        if (SharedData.printType.equals("0") || SharedData.printType.equals("2")) {
                            // include vat
                            table4.addRow("  ;" + products.getQty() + ";" + roundTwoDecimals(products.getPrice()) + ";" + roundTwoDecimals(lineDiscount) + ";" + roundTwoDecimals((products.getPriceAfterDiscount() * products.getQty())) + ";" + products.getVat() + ";" + roundTwoDecimals(products.getVatAmount()) + ";" + roundTwoDecimals(lineNett) + ";");
                        } else {
                            // exclude vat
                            table4.addRow("  ;" + products.getQty() + ";" + roundTwoDecimals(products.getPrice()) + ";" + roundTwoDecimals(lineDiscount) + ";" + roundTwoDecimals((products.getPriceAfterDiscount() * products.getQty())) + ";0;0.00;" + roundTwoDecimals(lineNettExclVat) + ";");
                        }

                        mPrinter.printTable(table4);
                        mPrinter.init();

                    }

                    // The quantity total is complete only after the loop, so slot 0 is filled
                    // here, just before the padding pass.
                    printData[0] = String.valueOf(no_of_packs_count);
                    // left-pad each total so the values line up in one column
                    for (int i = 0; i < printData.length; i++) {
                        String lastline = "";
                        // The loop adds 24 minus the value's length in spaces. For example,
                        // "150.00" (6 characters) gets 18 spaces, making 24 characters. Values of
                        // 24 characters or more get no padding.
                        for (int j = 1; j < 25 - printData[i].length(); j++) {

                            lastline = lastline + " ";
                        }
                        printData[i] = lastline + printData[i];
                    }

                    mPrinter.init();
                    mPrinter.setPrinter(13, 2);
                    mPrinter.setCharacterMultiple(0, 0);
                    mPrinter.setFont(0, 0, 0, 0);
                    StringBuffer sb50 = new StringBuffer();
                    sb50.append("\n\n");
                    sb50.append("Total Item Qty :" + printData[0] + "\n");
                    sb50.append("Gross          :" + printData[1] + "\n");
                    sb50.append("Discount       :" + printData[2] + "\n");

                    // Taxable and VAT lines are added only for printTypes "0" and "2". Other types
                    // print just the quantity, gross and discount lines.
                    if (SharedData.printType.equals("0") || SharedData.printType.equals("2")) {
                        // taxable and vat included
                        sb50.append("Taxable        :" + printData[3] + "\n");
                        sb50.append("Vat            :" + printData[4] + "\n \n");

                        mPrinter.printText(sb50.toString());
                    } else {
                        mPrinter.printText(sb50.toString());
                    }
                    // Types "0" and "2" print nett from slot 5. All other types print gross minus
                    // discount from slot 6, with a shorter label that shifts where the value
                    // starts.
                    if (SharedData.printType.equals("0") || SharedData.printType.equals("2")) {
                        StringBuffer nettTotal = new StringBuffer();
                        nettTotal.append("Net Amount         :" + printData[5] + "\n");
                        mPrinter.setCharacterMultiple(0, 1);
                        mPrinter.printText(nettTotal.toString());
                    } else {
                        StringBuffer nettTotal1 = new StringBuffer();
                        nettTotal1.append("Net Amount  :" + printData[6] + "\n");
                        mPrinter.setCharacterMultiple(0, 1);
                        mPrinter.printText(nettTotal1.toString());
                    }
                    // The leading blank lines leave room above the signature and stamp line, and
                    // the trailing ones feed paper after it.
                    StringBuffer stamp = new StringBuffer();
                    stamp.append("\n\n\n\n");

                    mPrinter.setCharacterMultiple(0, 0);
                    stamp.append("Buyer's Signature Stamp                 For Northwind Supplies");
                    mPrinter.printText(stamp.toString() + "\n\n\n");
                    mPrinter.setPrinter(1, 3);


                } catch (Exception ex) {
                    // No operation exists when the printer was reused from BlueToothData.
                    if (iPrinterOpertion != null) {
                        iPrinterOpertion.close();
                    }
                    // This runs in the print task's background, so the message is shown on the
                    // UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PrinterActivity.this, "Printing failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Once Bluetooth is on, the device list is opened for a choice; a refusal finishes the
            // screen. The chosen printer comes back through PRINTER_ID in onResume.
            case REQUEST_ENABLE_BT:
                if (resultCode == Activity.RESULT_OK) {
                    Intent i = new Intent(PrinterActivity.this, DeviceListActivity.class);
                    startActivityForResult(i, REQUEST_CONNECT_DEVICE);
                } else {
                    Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                    finish();
                }
        }
    }

    /**
     * Created while the activity is being built, so it is tied to the UI thread's looper. That
     * lets handleMessage change views directly, even though the connection work runs on a worker
     * thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case BluetoothOperation.CONNECTED:
                    // The printer is stored both here and in BlueToothData, so a later connect
                    // takes its reuse branch instead of opening again.
                    mPrinter = iPrinterOpertion.getPrinter();
                    BlueToothData.mPrinter = iPrinterOpertion.getPrinter();
                    progressBar.setVisibility(View.GONE);
                    buttonPrint.setVisibility(View.VISIBLE);
                    buttonNewSale.setVisibility(View.VISIBLE);
                    break;
                // The three failure messages only show a toast. The print button stays hidden and
                // the progress bar stays as it was, so retrying needs another onResume or the
                // reconnect button.
                case BluetoothOperation.CONNECT_CLOSED:
                    Toast.makeText(PrinterActivity.this, "Connection is closed", Toast.LENGTH_SHORT).show();
                    break;
                case BluetoothOperation.NO_DEVICE:
                    Toast.makeText(PrinterActivity.this, "No equipment was found.", Toast.LENGTH_SHORT).show();
                    break;
                case BluetoothOperation.CONNECT_FAILED:
                    Toast.makeText(PrinterActivity.this, "Connection failed", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void onBackPressed() {
    }

    /**
     * Builds the plain-text bill shown in textBill. It uses the same shared sale data as
     * printNote, but its own layout and String.format columns, and it sends nothing to the
     * printer.
     */
    private void setBill() {
        String company_code = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.COMPANY_CODE), "").trim();
        String location_code = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), "").trim();
        String device_code = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.DEVICE_CODE), "").trim();
        String salesmanid = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), "").trim();
        // Same invoice number rule as in printNote: the stored SALES_ID minus one, added after the
        // device code.
        String salesid = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.SALES_ID), 0) - 1 + "";
        String invoice_no_format = device_code + salesid;
        String cusomertRoute = "";
        String customername = "";
        String customeraddress = "";
        if (SharedData.isCashCustomer) {
            customername = "Cash Customer";
            customeraddress = "---------";
            cusomertRoute = "---------";
        } else {

            // For a named customer, the customer's mobile number fills the second header line, and
            // the route text stays empty.
            customername = SharedData.getInstance().getSelectedCustomers().getName();
            customeraddress = SharedData.getInstance().getSelectedCustomers().getCustMob();
            cusomertRoute = "";
        }

        String totalGross = String.valueOf(SharedData.grossAmount);
        String total_discounts = String.valueOf(SharedData.discount);
        String total_vats = String.valueOf(SharedData.vat);
        String total_taxables = String.valueOf(SharedData.taxable);
        String nett = String.valueOf(SharedData.nett);
        String total_items = String.valueOf(nett);
        String invoice_no_format_text;
        // Only printType "0", or any value outside "1" to "3", gets an invoice number. Delivery
        // notes and both return types show it blank.
        if (SharedData.printType.equals("1") || SharedData.printType.equals("2") || SharedData.printType.equals("3")) {
            invoice_no_format_text = "";
        } else {
            invoice_no_format_text = company_code + location_code + invoice_no_format;
        }
        String total;
        StringAlignUtils stringAlignUtils = new StringAlignUtils(50, StringAlignUtils.Alignment.CENTER);
        if (SharedData.printType.equals("1")) {
            String firstLine = "NORTHWIND SUPPLIES CO, MAIN STREET, SAMPLETOWN\nPh: +000000000000\n ";
            // The pattern left-justifies the first value in at least 10 characters and
            // right-justifies the others in 10, 11 and 10. Longer values are not cut, so they push
            // later columns to the right.
            String Second_creditLimit = String.format("%1$-10s %2$10s %3$11s %4$10s", "Consignment No  : ", String.valueOf(invoice_no_format_text), "", "");
            String invoicenostring = firstLine + Second_creditLimit;
            String Third_customer_name = String.format("%1$-10s %2$10s %3$11s %4$10s", "Name     : ", customername, "Date  : ", Date());
            String custmerNameStr = invoicenostring + "\n" + Third_customer_name;
            String fourth_phone_no = String.format("%1$-10s %2$10s %3$11s %4$10s", "Phone    : ", customeraddress, "Time  : ", time());
            String phone_no_str = custmerNameStr + "\n" + fourth_phone_no;
            String fifth_salesmanName = String.format("%1$-10s %2$10s %3$11s %4$10s", "StockLocationNormalModel : ", cusomertRoute, "Staff : ", salesmanid);
            String smName_staffIDStr = phone_no_str + "\n" + fifth_salesmanName;
            String beforehead = smName_staffIDStr + "\n----------------------------------------\n";

            String heading = String.format("%1$-10s %2$10s %3$11s %4$10s", "Item", "Qty", "Rate", "Total");
            String head = beforehead + "";
            String custom = head;
            custom = custom + "" + heading;
            total = custom + "\n";

        } else {
            String firstLine = "NORTHWIND SUPPLIES CO, MAIN STREET, SAMPLETOWN\nPh: +000000000000\n ";
            String Second_creditLimit = String.format("%1$-10s %2$10s %3$11s %4$10s", "Invoice  : ", String.valueOf(invoice_no_format_text), "", "");
            String invoicenostring = firstLine + Second_creditLimit;

            String Third_customer_name = String.format("%1$-10s %2$10s %3$11s %4$10s", "Name     : ", customername, "Date  : ", Date());
            String custmerNameStr = invoicenostring + "\n" + Third_customer_name;

            String fourth_phone_no = String.format("%1$-10s %2$10s %3$11s %4$10s", "Phone    : ", customeraddress, "Time  : ", time());
            String phone_no_str = custmerNameStr + "\n" + fourth_phone_no;
            String fifth_salesmanName = String.format("%1$-10s %2$10s %3$11s %4$10s", "StockLocationNormalModel : ", cusomertRoute, "Staff : ", salesmanid);
            String smName_staffIDStr = phone_no_str + "\n" + fifth_salesmanName;
            String beforehead = smName_staffIDStr + "\n----------------------------------------\n";

            String heading = "";
            if (SharedData.printType.equals("0") || SharedData.printType.equals("2")) {
                heading = String.format("%1$-10s %2$10s %3$11s %4$10s", "Item", "Qty", "Rate", "Total");
            } else {
                heading = String.format("%1$-10s %2$10s %3$11s %4$10s", "Item", "Qty", "Rate", "Total");
            }
            String head = beforehead + "";
            String custom = head;
            custom = custom + "" + heading;
            total = custom + "\n";
        }

        /*here iterate the loop for adding more item*/
        for (CopyQueModel productobj : SharedData.copycartItems) {
            String AnName = productobj.getAnName();
            String QTY = productobj.getQty().toString();
            String One_Rate = roundTwoDecimals(productobj.getPrice().toString()) + " ";
            double Rate = Double.valueOf(productobj.getPriceAfterDiscount());
            double Amount = Double.valueOf(productobj.getQty()) * Rate;
            double vat_amt = productobj.getVatAmount();
            double total_items_with_vat = Amount + vat_amt;
            String Total_vatitems = roundTwoDecimals(total_items_with_vat);
            String String_Amount = roundTwoDecimals(Amount);
            String l1_ = total + "\n ";
            String Format = String.format("%1$10s", AnName);
            String a_name = l1_ + Format;
            String l2_ = a_name + "\n ";
            String formatitem = String.format("%1$-10s %2$10s %3$11s %4$10s", QTY, One_Rate, String_Amount, Total_vatitems);
            String format_item = l2_ + formatitem;
            total = format_item + "\n";

        }
        String line1 = total + "--------------------------------------------------------\n";

        // printTypes "0" and "2" list gross, discount, taxable, VAT and nett. Other types list
        // only gross, discount and a Total line. Discount is formatted straight from the double
        // with two decimals instead of through roundTwoDecimals.
        if (SharedData.printType.equals("0") || SharedData.printType.equals("2")) {
            /*taxable and vat included in this cases */
            String string = line1 + String.format(Locale.getDefault(), "%1$-10s %2$30s", "Gross:", totalGross) + "\n";
            String string1 = string + String.format(Locale.getDefault(), "%1$-10s %2$.2f", "Discount:", SharedData.discount) + "\n";
            String string5 = string1 + String.format(Locale.getDefault(), "%1$-10s %2$30s", "Taxable:", total_taxables) + "\n";
            String string2 = string5 + String.format(Locale.getDefault(), "%1$-10s %2$30s", "Vat:", total_vats) + "\n";
            String string3 = string2 + String.format(Locale.getDefault(), "%1$-10s %2$30s", "Total:", nett) + "\n";
            total = string3;
        } else {
            String stringtotal = line1 + String.format(Locale.getDefault(), "%1$-10s %2$30s", "Gross:", totalGross) + "\n";
            String stringtotal1 = stringtotal + String.format(Locale.getDefault(), "%1$-10s %2$.2f", "Discount:", SharedData.discount) + "\n";
            String stringtotal6 = stringtotal1 + String.format(Locale.getDefault(), "%1$-10s %2$30s", "Total:", totalGross) + "\n";
            total = stringtotal6;

        }

        // The whole preview is set in one call, after every line has been appended.
        textBill.setText(total);

    }

    /**
     * Runs printNote on the AsyncTask background thread while the print button is hidden.
     * onPreExecute and onPostExecute run on the UI thread, so they can change views directly.
     */
    private class PrintTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            // The print button is hidden before the background work starts, so it cannot be
            // pressed again while a print is in progress.
            buttonPrint.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... url) {
            printNote();
            // The returned text is passed to onPostExecute, which does not use it.
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // The button comes back whether printing succeeded or failed, because printNote
            // catches its own exceptions.
            buttonPrint.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

}
