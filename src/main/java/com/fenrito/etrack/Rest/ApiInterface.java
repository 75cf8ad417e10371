/*
 * Declares the Retrofit HTTP endpoints the app calls; each returns a Call that the caller must
 * execute or enqueue to get the converted response body. Every method takes the full request
 * address through @Url, so callers build the whole URL and Retrofit uses it in place of a relative
 * path. Every endpoint except login sends the caller's Authorization value unchanged as a header,
 * so the token must be passed to each call. Depending on the endpoint, responses come back either
 * as an ArrayList or as a plain array of model objects.
 */
package com.fenrito.etrack.Rest;

import com.fenrito.etrack.model.BookingDatum;
import com.fenrito.etrack.model.BookingStatusDatum;
import com.fenrito.etrack.model.DODashboardResponsePojo;
import com.fenrito.etrack.model.DOLineItemRequest;
import com.fenrito.etrack.model.DOLineItemResponse;
import com.fenrito.etrack.model.DOServiceListRequestPOJO;
import com.fenrito.etrack.model.DOServiceListResponsePOJO;
import com.fenrito.etrack.model.DashboardResponsePojo;
import com.fenrito.etrack.model.DeleteWORequest;
import com.fenrito.etrack.model.ExceptionlistPOJO;
import com.fenrito.etrack.model.LocationRequestAPI;
import com.fenrito.etrack.model.LocationResponseAPI;
import com.fenrito.etrack.model.LoginRequestPojo;
import com.fenrito.etrack.model.LoginResponsePojo;
import com.fenrito.etrack.model.PackageListPOJO;
import com.fenrito.etrack.model.PackageResponse;
import com.fenrito.etrack.model.ScanRequestPojo;
import com.fenrito.etrack.model.ScanResponsePojo;
import com.fenrito.etrack.model.ServiceListRequestPOJO;
import com.fenrito.etrack.model.ServiceListResponsePOJO;
import com.fenrito.etrack.model.Serviceresponsepojo;
import com.fenrito.etrack.model.ShowrefRequest;
import com.fenrito.etrack.model.ShowrefResponsepojo;
import com.fenrito.etrack.model.WOServiceDataRequest;
import com.fenrito.etrack.model.WOServiceDataResponse;
import com.fenrito.etrack.model.WarehouseRequestAPI;
import com.fenrito.etrack.model.WarehouseResponseAPI;
import com.fenrito.etrack.model.WosLabelDatum;
import com.fenrito.etrack.model.WosMainRequest;
import com.fenrito.etrack.model.WosMainRequestD;
import com.fenrito.etrack.model.WosMainResponse;
import com.fenrito.etrack.model.WosMainResponseD;
import com.fenrito.etrack.model.WosMainSubRequest;
import com.fenrito.etrack.model.WosMainSubRespone;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * Login is the only endpoint with no Authorization header; the LoginRequestPojo body is the
     * whole request.
     */
    @POST
    Call<ArrayList<LoginResponsePojo>> GetLogin(@Url String url, @Body LoginRequestPojo pojo);

    @POST
    Call<ArrayList<LocationResponseAPI>> GetLocationListglobal(@Url String url, @Header("Authorization") String Authorization, @Body LocationRequestAPI pojo);

    @POST
    Call<ArrayList<WarehouseResponseAPI>> GetWarehouseList(@Url String url, @Header("Authorization") String Authorization, @Body WarehouseRequestAPI pojo);

    /**
     * GetDOList is overloaded. Java picks the version at compile time from the static type of the
     * body argument: DOServiceListRequestPOJO here, DOLineItemRequest in the second version. Each
     * version yields a different response row type.
     */
    @POST
    Call<ArrayList<DOServiceListResponsePOJO>> GetDOList(@Url String url, @Header("Authorization") String Authorization, @Body DOServiceListRequestPOJO pojo);

    @POST
    Call<ArrayList<ServiceListResponsePOJO>> GetServicesList(@Url String url, @Header("Authorization") String Authorization, @Body ServiceListRequestPOJO pojo);


    @POST
    Call<ArrayList<WOServiceDataResponse>> GetWOList(@Url String url, @Header("Authorization") String Authorization, @Body WOServiceDataRequest pojo);

    /**
     * GET endpoints carry no body, so any filter or id must already be inside the URL string the
     * caller passes.
     */
    @GET
    Call<DashboardResponsePojo[]> DashboardWebAirmails(@Url String url, @Header("Authorization") String Authorization);

    @GET
    Call<ArrayList<DOServiceListResponsePOJO>> DOWebAirmails(@Url String url, @Header("Authorization") String Authorization);

    @GET
    Call<DODashboardResponsePojo[]> DODashboardWebAirmails(@Url String url, @Header("Authorization") String Authorization);

    @POST
    Call<ArrayList<ScanResponsePojo>> GetScanList(@Url String url, @Header("Authorization") String Authorization, @Body ScanRequestPojo pojo);


    /**
     * This overload is chosen only when the argument's declared type is DOLineItemRequest; it
     * returns line-item rows instead of the service list.
     */
    @POST
    Call<ArrayList<DOLineItemResponse>> GetDOList(@Url String url, @Header("Authorization") String Authorization, @Body DOLineItemRequest pojo);

    @POST
    Call<ShowrefResponsepojo[]> GetQuoteList(@Url String url, @Header("Authorization") String Authorization, @Body ShowrefRequest pojo);

    /**
     * The body is a list, so several work orders go in one request. The Object result leaves the
     * body in whatever generic form the configured converter produces, so callers must inspect or
     * cast it themselves.
     */
    @POST
    Call<Object> GetDeleteWO(@Url String url, @Header("Authorization") String Authorization, @Body ArrayList<DeleteWORequest> pojo);


    @POST
    Call<ArrayList<WosMainResponseD>> getWosD(@Url String url, @Header("Authorization") String Authorization,@Body WosMainRequestD pojo);

    @POST
    Call<ArrayList<WosMainResponse>> getWos(@Url String url, @Header("Authorization") String Authorization,@Body WosMainRequest pojo);

    @POST
    Call<ArrayList<WosMainSubRespone>> getWosSub(@Url String url, @Header("Authorization") String Authorization,@Body WosMainSubRequest pojo);

    /**
     * This reuses the WosMainRequest body type of getWos but returns package rows, so one request
     * object can feed both calls.
     */
    @POST
    Call<ArrayList<PackageResponse>> getPackage(@Url String url, @Header("Authorization") String Authorization,@Body WosMainRequest pojo);

    @POST
    Call<ArrayList<WosLabelDatum>> getLabel(@Url String url, @Header("Authorization") String Authorization);

    /**
     * Void discards the response body, so callers can learn only success or failure from the
     * status. The raw ArrayList accepts elements of any type.
     */
    @POST
    Call<Void> save(@Url String url, @Header("Authorization") String Authorization, @Body ArrayList wo_id);


    /**
     * As with getLabel, this POST takes no body; everything needed is carried by the URL and the
     * token.
     */
    @POST
    Call<ArrayList<BookingDatum>> getBooking(@Url String url, @Header("Authorization") String Authorization);

    @GET
    Call<BookingStatusDatum[]> bookingStatusList(@Url String url, @Header("Authorization") String Authorization);

    @GET
    Call<PackageListPOJO[]> packagePOJO(@Url String url, @Header("Authorization") String Authorization);

    @GET
    Call<Serviceresponsepojo[]> userServiceable(@Url String url, @Header("Authorization") String Authorization);

    @GET
    Call<ExceptionlistPOJO[]> serviceExceptionlist(@Url String url, @Header("Authorization") String Authorization);


}
