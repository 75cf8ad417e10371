/*
 * Looks up a shipment item by Item ID or by HAWB/MAWB, or a booking by its ID, and opens a details
 * screen chosen from the server's answer. Each lookup first checks isOnline, then sends the Bearer
 * token cached in onCreate and the MasterID preference, shows a SpotsDialog, and enqueues an
 * asynchronous Retrofit call built from ApiClient. Scan results go into the shared depot list,
 * which is passed on as a serialized extra. ItemID, HAWB and ItemTYPE are written to default
 * preferences for the next screen, and a 401 on a scan lookup leads back to LoginScreen with
 * remember-me turned off.
 */
package com.fenrito.etrack.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.model.BookingDatum;
import com.fenrito.etrack.model.ScanRequestPojo;
import com.fenrito.etrack.model.ScanResponsePojo;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanQRCode extends Activity {
	Button back;
	EditText enterid, enterhawb, et_bookingID;
	FloatingActionButton submit_button, btn_bookingID;
	/**
	 * TokenID is read once in onCreate from the Token preference and goes into the Authorization
	 * header of every call. masdID is reloaded from MasterID just before each request, so a change
	 * made elsewhere is picked up.
	 */
	String TokenID = null, masdID = null;
	AppPreferences _appPrefs;
	private Context mContext;

	/**
	 * Holds the latest scan result: it is cleared before each scan, replaced by the response body
	 * on a 200, and handed to the details screen as the ARRAYLIST entry inside the BUNDLE extra.
	 */
	ArrayList<ScanResponsePojo> depot = new ArrayList<>();

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Portrait is locked, so turning the device does not recreate the activity while a request
		// and its spinner are active.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.scan_qr_code);

		mContext = this;
		this._appPrefs = new AppPreferences(getApplicationContext());

		final SharedPreferences prefsHner = PreferenceManager
				.getDefaultSharedPreferences(mContext);
		// Read only here, so a token saved after this activity starts is not seen until the
		// activity is created again.
		TokenID = prefsHner.getString("Token", "");

		back = findViewById(R.id.btn_back);
		enterid = findViewById(R.id.txt_item_id);
		enterhawb = findViewById(R.id.txt_wb);
		et_bookingID = findViewById(R.id.et_booking);
		btn_bookingID = findViewById(R.id.next_button);

		// Booking lookup: a blank entry gets a prompt and an offline device gets a notice;
		// otherwise the trimmed ID goes to getBookingData.
		btn_bookingID.setOnClickListener(view -> {
			if (TextUtils.isEmpty(et_bookingID.getText().toString().trim())) {
				Builder builder = new Builder(mContext);
				builder.setMessage("Enter Booking ID/Service ID")
						.setCancelable(false)
						.setPositiveButton("OK",
								(dialog, which) -> {
								});
				AlertDialog alert = builder.create();
				alert.show();
			} else {
				if (isOnline()) {
					getBookingData(et_bookingID.getText().toString().trim());
				} else {
					Builder alertDialogBuilder = new Builder(mContext);
					alertDialogBuilder.setMessage(
							"The Internet connection appears to be offline.")
							.setCancelable(false)
							.setPositiveButton("OK",
									(dialog, id) -> {
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
			}

		});
		// Tapping or touching either ID field clears the other, so normally one field holds text
		// and one of the two submit branches below runs.
		enterid.setOnClickListener(view -> enterhawb.setText(""));

		enterid.setOnTouchListener((view, event) -> {
			enterhawb.setText("");
			// Returning false leaves the touch unconsumed, so the EditText still takes focus and
			// places the cursor.
			return false;
		});
		enterhawb.setOnClickListener(view -> enterid.setText(""));

		enterhawb.setOnTouchListener((view, event) -> {
			enterid.setText("");
			return false;
		});
		submit_button = findViewById(R.id.scan_event);
		// Submit needs text in at least one field. With both blank it prompts, and offline it
		// shows a notice. When both hold text, neither branch below matches and no request is
		// sent.
		submit_button.setOnClickListener(view -> {
			if ((enterid.getText().toString().trim().equals(""))
					&& (enterhawb.getText().toString().trim().equals(""))) {
				Builder builder = new Builder(mContext);
				builder.setMessage("Enter Item ID or HAWB/MAWB")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			} else {
				if (isOnline()) {
					depot.clear();
					// HAWB/MAWB path: the request goes to the Search endpoint for the current
					// MasterID.
					if (enterid.getText().toString().trim().equals("")
							&& !enterhawb.getText().toString().trim()
									.equals("")) {
						AlertDialog dialoghawb = new SpotsDialog(mContext,
								R.style.Custom);

						final SharedPreferences prefsHNER = PreferenceManager
								.getDefaultSharedPreferences(mContext);
						masdID = prefsHNER.getString("MasterID", "");

						String url = Global.Url + "CRUDLineItemsMobile/Search/"
								+ masdID;

						// Only four fields get values from this screen: MAWB and HAWB (both set to
						// the same entered text), Type "H", and an empty LineItemID. The other
						// setter calls write each field's own current value back into the new
						// object.
						ScanRequestPojo item = new ScanRequestPojo();

						item.setItemDescription(item.getItemDescription());
						item.setExhibitorName(item.getExhibitorName());
						item.setShowName(item.getShowName());
						item.setStandNo(item.getStandNo());
						item.setMAWB(enterhawb.getText().toString().trim());
						item.setHAWB(enterhawb.getText().toString().trim());

						item.setStatus(item.getStatus());
						item.setQty(item.getQty());
						item.setWarehouseID(item.getWarehouseID());
						item.setLocationID(item.getLocationID());
						item.setType("H");
						item.setLineItemID("");
						item.setWarehouse(item.getWarehouse());
						item.setLocation(item.getLocation());
						item.setJobID(item.getJobID());
						item.setStatusID(item.getStatusID());
						item.setJobNumber(item.getJobNumber());
						item.setSource(item.getSource());

						// The spinner is closed on every outcome: after a handled response, in the
						// catch, and in onFailure.
						dialoghawb.show();
						ApiInterface apiInterface = ApiClient.getClient().create(
								ApiInterface.class);

						Call<ArrayList<ScanResponsePojo>> call = apiInterface
								.GetScanList(url, "Bearer " + TokenID, item);

						// The call is enqueued asynchronously. Retrofit on Android delivers the
						// callbacks on the main thread, which is why they touch views and dialogs
						// directly.
						call.enqueue(new Callback<ArrayList<ScanResponsePojo>>() {

							@Override
							public void onResponse(
									Call<ArrayList<ScanResponsePojo>> arg0,
									Response<ArrayList<ScanResponsePojo>> arg1) {
								int statusCode = arg1.code();
								try {
									if (statusCode == 200) {

										depot = arg1.body();

										// An empty list only shows a notice. The preferences below
										// are still written, and navigation happens only when the
										// list has entries.
										if (depot.size() == 0) {
											Snackbar snackbar = Snackbar.make(
													findViewById(android.R.id.content),
													"HAWB/MAWB doesn't Exists in eTrack",
													Snackbar.LENGTH_LONG)
													.setAction("OK",
															new View.OnClickListener() {

																@Override
																public void onClick(
																		View v) {
																}
															})
													.setActionTextColor(
															getResources()
																	.getColor(
																			android.R.color.white));
											snackbar.show();
										}

										// These are applied before startActivity. apply updates
										// the in-memory preferences at once, so the next screen
										// can read them before the disk write finishes. ItemID
										// comes from the Item ID field, which this branch expected
										// to be empty when the request was sent.
										SharedPreferences.Editor HAWB = PreferenceManager
												.getDefaultSharedPreferences(
														mContext).edit();
										HAWB.putString("ItemID", enterid
												.getText().toString().trim());
										String TypeHAWB = "HAWB";
										HAWB.putString("HAWB", TypeHAWB);

										String EnteredText = enterhawb.getText()
												.toString().trim();
										// ItemTYPE is stored as H whichever way the last-character
										// test goes.
										if (EnteredText.substring(
												EnteredText.length() - 1)
												.contentEquals("H")) {
											HAWB.putString("ItemTYPE", "H");
										} else {
											HAWB.putString("ItemTYPE", "H");
										}
										HAWB.apply();
										if (depot.size() > 0) {

											// Every HAWB/MAWB hit goes to HawbMainItemDetails,
											// which receives the whole result list.
											Intent intent = new Intent(mContext,
													HawbMainItemDetails.class);
											Bundle args = new Bundle();
											args.putSerializable("ARRAYLIST",
													depot);
											intent.putExtra("BUNDLE", args);
											startActivity(intent);
											overridePendingTransition(
													android.R.anim.fade_in,
													android.R.anim.fade_out);

										}

									} else if(statusCode==401)
									{
										// On a 401 the shared Unauthorized dialog is shown. Its OK
										// handler turns off remember-me, starts LoginScreen with
										// FLAG_ACTIVITY_CLEAR_TOP, which drops any activities
										// above an existing LoginScreen in the task, and then
										// finishes this activity.
										dialoghawb.dismiss();
										Unauthorized.showDialogOnclick(mContext, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												_appPrefs.saveRememberMe(false);
												Intent intent = new Intent(mContext, LoginScreen.class);
												intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(intent);
												overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
												finish();

											}
										});

									}

									// Reached after a 200, a 401 or any other status. Other
									// statuses only close the spinner and show no message.
									dialoghawb.dismiss();

								} catch (Exception e) {
									// An exception while handling the response, such as calling
									// size on a null body, only closes the spinner and prints the
									// stack trace.
									dialoghawb.dismiss();
									e.printStackTrace();
								}
							}

							@Override
							public void onFailure(
									Call<ArrayList<ScanResponsePojo>> arg0,
									Throwable arg1) {
								// Network errors and response-conversion errors land here. The
								// Snackbar's try action has an empty handler, so tapping it only
								// dismisses the bar.
								dialoghawb.dismiss();
								Snackbar snackbar = Snackbar
										.make(findViewById(android.R.id.content),
												"Unable to connect to the server. Please try again.",
												Snackbar.LENGTH_LONG)
										.setAction("try",
												new View.OnClickListener() {

													@Override
													public void onClick(
															View v) {
													}
												})
										.setActionTextColor(
												getResources()
														.getColor(
																android.R.color.white));
								snackbar.show();
							}
						});

					}
					// Item ID path: the request goes to the Select endpoint with the entered ID as
					// LineItemID. Unlike the HAWB path, MAWB, HAWB and Type keep the values the
					// new object already holds.
					if (enterhawb.getText().toString().trim().equals("")
							&& !enterid.getText().toString().trim().equals("")) {
						AlertDialog dialoghawb = new SpotsDialog(mContext,
								R.style.Custom);

						final SharedPreferences prefsHH = PreferenceManager
								.getDefaultSharedPreferences(mContext);
						masdID = prefsHH.getString("MasterID", "");

						String url = Global.Url + "CRUDLineItemsMobile/Select/"
								+ masdID;

						ScanRequestPojo item = new ScanRequestPojo();

						item.setItemDescription(item.getItemDescription());
						item.setExhibitorName(item.getExhibitorName());
						item.setShowName(item.getShowName());
						item.setStandNo(item.getStandNo());
						item.setMAWB(item.getMAWB());
						item.setHAWB(item.getHAWB());
						item.setHAWB(item.getHAWB());
						item.setStatus(item.getStatus());
						item.setQty(item.getQty());
						item.setWarehouseID(item.getWarehouseID());
						item.setLocationID(item.getLocationID());
						item.setType(item.getType());
						item.setLineItemID(enterid.getText().toString().trim());
						item.setWarehouse(item.getWarehouse());
						item.setLocation(item.getLocation());
						item.setJobID(item.getJobID());
						item.setStatusID(item.getStatusID());
						item.setJobNumber(item.getJobNumber());
						item.setSource(item.getSource());

						dialoghawb.show();
						ApiInterface apiInterface = ApiClient.getClient().create(
								ApiInterface.class);

						Call<ArrayList<ScanResponsePojo>> call = apiInterface
								.GetScanList(url, "Bearer " + TokenID, item);

						call.enqueue(new Callback<ArrayList<ScanResponsePojo>>() {

							@Override
							public void onResponse(
									Call<ArrayList<ScanResponsePojo>> arg0,
									Response<ArrayList<ScanResponsePojo>> arg1) {
								int statusCode = arg1.code();
								try {
									if (statusCode == 200) {

										depot = arg1.body();

										if (depot.size() == 0) {
											Snackbar snackbar = Snackbar.make(
													findViewById(android.R.id.content),
													"Item ID doesn't Exists in eTrack",
													Snackbar.LENGTH_LONG)
													.setAction("OK",
															new View.OnClickListener() {

																@Override
																public void onClick(
																		View v) {
																}
															})
													.setActionTextColor(
															getResources()
																	.getColor(
																			android.R.color.white));
											snackbar.show();

										}

										// Stores ItemID, plus an ItemTYPE taken from the ID's last
										// character: "A100H" gives H and "A100" gives D. No HAWB
										// key is written here, so a value left by an earlier HAWB
										// lookup stays in preferences.
										SharedPreferences.Editor ItemIDTAG = PreferenceManager
												.getDefaultSharedPreferences(
														mContext).edit();
										ItemIDTAG.putString("ItemID", enterid
												.getText().toString().trim());

										String EnteredText = enterid.getText()
												.toString().trim();
										if (EnteredText.substring(
												EnteredText.length() - 1)
												.contentEquals("H")) {
											ItemIDTAG.putString("ItemTYPE", "H");
										} else {
											ItemIDTAG.putString("ItemTYPE", "D");
										}
										ItemIDTAG.apply();

										if (depot.size() > 0) {

											// The same last-character test picks the screen: IDs
											// ending in H open MainItemDetails, and all others
											// open SubMainItemDetails.
											if ((EnteredText.substring(EnteredText
													.length() - 1))
													.contentEquals("H")) {

												Intent intent = new Intent(
														mContext,
														MainItemDetails.class);
												Bundle args = new Bundle();
												args.putSerializable(
														"ARRAYLIST", depot);
												intent.putExtra("BUNDLE", args);
												startActivity(intent);
												overridePendingTransition(
														android.R.anim.fade_in,
														android.R.anim.fade_out);
											} else {

												Intent intent = new Intent(
														mContext,
														SubMainItemDetails.class);
												Bundle args = new Bundle();
												args.putSerializable(
														"ARRAYLIST", depot);
												intent.putExtra("BUNDLE", args);
												startActivity(intent);
												overridePendingTransition(
														android.R.anim.fade_in,
														android.R.anim.fade_out);
											}

										}

									} else if(statusCode==401)
									{
										// This is the same logout path as the HAWB branch, and it
										// ends with this activity finished.
										dialoghawb.dismiss();
										Unauthorized.showDialogOnclick(mContext, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												_appPrefs.saveRememberMe(false);
												Intent intent = new Intent(mContext, LoginScreen.class);
												intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(intent);
												overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
												finish();

											}
										});

									}

									dialoghawb.dismiss();

								} catch (Exception e) {
									dialoghawb.dismiss();
									e.printStackTrace();
								}
							}

							@Override
							public void onFailure(
									Call<ArrayList<ScanResponsePojo>> arg0,
									Throwable arg1) {
								dialoghawb.dismiss();

								Snackbar snackbar = Snackbar
										.make(findViewById(android.R.id.content),
												"Unable to connect to the server. Please try again.",
												Snackbar.LENGTH_LONG)
										.setAction("try",
												new View.OnClickListener() {

													@Override
													public void onClick(
															View v) {
													}
												})
										.setActionTextColor(
												getResources()
														.getColor(
																android.R.color.white));
								snackbar.show();
							}
						});

					}

				} else {
					Builder alertDialogBuilder = new Builder(mContext);
					alertDialogBuilder.setMessage(
							"The Internet connection appears to be offline.")
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
			}

		});

		// The back button plays the slide-right transition and closes this screen without touching
		// preferences.
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
				finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// System back behaves like the on-screen back button: same transition, then finish.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		finish();
	}

	/**
	 * Returns true only when an active network exists and reports CONNECTED. No network, or a
	 * network still connecting, counts as offline.
	 */
	public boolean isOnline() {

		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

		if (activeNetwork != null
				&& activeNetwork.getState() == NetworkInfo.State.CONNECTED) {

			return true;

		}

		return false;

	}

	/**
	 * Fetches slot details through getBooking, with the entered ID and MasterID as query
	 * parameters, and opens a screen based on the first record returned.
	 */
	public void getBookingData(final String bookingId) {
		try {

			final SharedPreferences prefsHH = PreferenceManager
					.getDefaultSharedPreferences(mContext);
			masdID = prefsHH.getString("MasterID", "");

			final AlertDialog dialog = new SpotsDialog(mContext,
					R.style.Custom);

			String url = Global.Url+ "GetBookedSlotDetails?SlotDetailID="
					+ bookingId
					+ "&UserId="
					+ masdID;

			dialog.show();

			ApiInterface apiInterface = ApiClient.getClient().create(
					ApiInterface.class);

			Call<ArrayList<BookingDatum>> call = apiInterface
					.getBooking(url, "Bearer " + TokenID);

			call.enqueue(new Callback<ArrayList<BookingDatum>>() {

				@Override
				public void onResponse(Call<ArrayList<BookingDatum>> arg0,
									   Response<ArrayList<BookingDatum>> arg1) {
					int statusCode = arg1.code();

					// The spinner is closed as soon as any response arrives, before the status is
					// checked.
					dialog.dismiss();
					if (statusCode == 200) {
						ArrayList<BookingDatum> booking = arg1.body();
						// An empty list is reported as an invalid ID. Otherwise only the first
						// record is examined.
						if (booking.size() > 0) {

							// When String.valueOf of the first record's SlotDetailID is empty,
							// WODetailsScreen opens with that record's Mstr_WOService_Id and an
							// empty ServiceID and ReviewStatus. Any other value opens
							// BookingDetailsScreen.
							if(TextUtils.isEmpty(String.valueOf(booking.get(0).getSlotDetailID()))) {
								Intent intent = new Intent(mContext,
										WODetailsScreen.class);
								intent.putExtra("Mstr_WOService_Id", booking.get(0).getMstr_WOService_Id());
								intent.putExtra("ServiceID", "");
								intent.putExtra("ReviewStatus", "");
								startActivity(intent);
								overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}
							else
							{
								Intent intent = new Intent(mContext,
										BookingDetailsScreen.class);
								// The id that was looked up, whatever the field holds by now.
								intent.putExtra("BookingId", bookingId);
								startActivity(intent);
								overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}

						} else {
							Builder builder = new Builder(mContext);
							builder.setMessage("Invalid Booking Id.")
									.setCancelable(false)
									.setPositiveButton("OK",
											(dialog, which) -> {
											});
							AlertDialog alert = builder.create();
							alert.show();
						}

					} else {
						// Any non-200 status, a 401 included, gets a generic toast here rather
						// than the login redirect used by the scan lookups.
						dialog.dismiss();
						Toast.makeText(getApplicationContext(), "Something went Wrong !", Toast.LENGTH_LONG).show();
					}
				}

				@Override
				public void onFailure(Call<ArrayList<BookingDatum>> arg0,
									  Throwable arg1) {
					dialog.dismiss();
					// Same connection-failure notice as the scans: the try action only dismisses
					// the bar.
					Snackbar snackbar = Snackbar.make(
							findViewById(android.R.id.content),
							"Unable to connect to the server. Please try again.",
							Snackbar.LENGTH_LONG).setAction("try",
							view -> {

							});
					snackbar.setActionTextColor(getResources().getColor(
							android.R.color.white));
					snackbar.show();
				}
			});

		} catch (Exception e) {
			// This catch covers only exceptions thrown while building and enqueuing the call; code
			// inside the callbacks runs later, outside it.
			e.printStackTrace();
		}
	}

}
