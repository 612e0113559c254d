/*
 * Builds and shares one HTTP stack for the app: a Gson with lenient boolean parsing and per-model
 * adapters, an OkHttpClient with a disk cache, persistent cookies and a chain of interceptors, and
 * a Retrofit instance that joins the two. All of this lives in static fields, so every TorlelinApi
 * object uses the same client, cookies and converter. The constructor builds them only while
 * retrofit is still null. Callers get the declared HTTP calls through createEndpoint, which reads
 * the stored host preference, resets the global base URL and rebuilds Retrofit before creating the
 * EndpointInterface proxy. The client must exist before any base URL is set or cookies are
 * cleared, which init or getInstance ensures.
 */
package com.torlelin.network;

import android.text.TextUtils;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torlelin.manager.ApiConfig;
import com.torlelin.manager.ApiEnvironment;
import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.manager.ViewUtils;
import com.torlelin.model.AccountDefaults;
import com.torlelin.model.AccountDefaultsResponse;
import com.torlelin.model.AccountInfo;
import com.torlelin.model.AccountTransfer;
import com.torlelin.model.AccountTransferDomainsResponse;
import com.torlelin.model.AccountTransferRequest;
import com.torlelin.model.AccountTransferResolutionCenterResponse;
import com.torlelin.model.Address;
import com.torlelin.model.AddressesResponse;
import com.torlelin.model.AdvancedFilters;
import com.torlelin.model.AllTransfersResponse;
import com.torlelin.model.ApiError;
import com.torlelin.model.BaseProfilePayment;
import com.torlelin.model.BulkRegDomainsChange;
import com.torlelin.model.BulkRegDomainsResponse;
import com.torlelin.model.CancelEmailPayload;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.CheckoutResponse;
import com.torlelin.model.Contacts;
import com.torlelin.model.CreateEmailPayload;
import com.torlelin.model.CreditCard;
import com.torlelin.model.CriteriaDetailResponse;
import com.torlelin.model.DnsValidateRequest;
import com.torlelin.model.DomainCreateResponse;
import com.torlelin.model.DomainRequirements;
import com.torlelin.model.DomainTransferTorlelin;
import com.torlelin.model.DomainsResponse;
import com.torlelin.model.DomainsSecondaryRequest;
import com.torlelin.model.DomainsSecondaryResponse;
import com.torlelin.model.Extension;
import com.torlelin.model.GlobalDomainFilterValuesResponse;
import com.torlelin.model.GlobalDomains;
import com.torlelin.model.Information;
import com.torlelin.model.Invoice;
import com.torlelin.model.Job;
import com.torlelin.model.JobCreateRequest;
import com.torlelin.model.JobNameSuggest;
import com.torlelin.model.JobsHistoryResponse;
import com.torlelin.model.JobsResponse;
import com.torlelin.model.NotificationSettings;
import com.torlelin.model.OrderHistoryResponse;
import com.torlelin.model.PaginatedGlobalDomainsResponse;
import com.torlelin.model.PaginationHeader;
import com.torlelin.model.PaymentProfile;
import com.torlelin.model.PaymentResponse;
import com.torlelin.model.PaymentsResponse;
import com.torlelin.model.Portfolio;
import com.torlelin.model.PortfolioRequest;
import com.torlelin.model.PortfoliosResponse;
import com.torlelin.model.RealmString;
import com.torlelin.model.RegDomainsRenewRequest;
import com.torlelin.model.RegisteredDomainCommonAttributes;
import com.torlelin.model.RegisteredDomainDetails;
import com.torlelin.model.RenewCheckoutRequest;
import com.torlelin.model.RenewDomainPricingResponse;
import com.torlelin.model.SessionLogin;
import com.torlelin.model.SessionPasswordReset;
import com.torlelin.model.SignUpRequest;
import com.torlelin.model.SignUpResponse;
import com.torlelin.model.SupportedTLDs;
import com.torlelin.model.SystemSettings;
import com.torlelin.model.TaskListResponse;
import com.torlelin.model.TldPricingResponse;
import com.torlelin.model.TransferAcceptDomainsRequest;
import com.torlelin.model.TransferActionResponse;
import com.torlelin.model.TransferCancelRequest;
import com.torlelin.model.TransferDomainsActionsRequest;
import com.torlelin.model.TransferDomainsResponse;
import com.torlelin.model.TransferJob;
import com.torlelin.model.TransferListDomainsResponse;
import com.torlelin.model.TransferPricingRequest;
import com.torlelin.model.TransferPricingResponse;
import com.torlelin.model.TransferProcessing;
import com.torlelin.model.TransferResponse;
import com.torlelin.model.TransferToTorlelinPricingResponse;
import com.torlelin.model.TransferToTorlelinRequest;
import com.torlelin.model.User;
import com.torlelin.model.UserPing;
import com.torlelin.model.UserProfileUpdate;
import com.torlelin.model.WhoIsResponse;
import com.torlelin.model.WhoisRegisterQuestionResponse;
import com.torlelin.model.email.Contract;
import com.torlelin.model.email.EmailCreationResponse;
import com.torlelin.model.email.EmailDomainRegistration;
import com.torlelin.model.email.EmailPlan;
import com.torlelin.model.email.EmailPlansResponse;
import com.torlelin.model.email.EmailQuery;
import com.torlelin.model.email.EmailSettingsResponse;
import com.torlelin.model.email.Emails;
import com.torlelin.model.email.ProductStatusResponse;
import com.torlelin.model.email.Quota;
import com.torlelin.model.email.Service;
import com.torlelin.model.email.Status;
import com.torlelin.model.email.SuggestionsResponse;
import com.torlelin.model.market.AddDomainsMarketPayload;
import com.torlelin.model.market.ApiErrorResponse;
import com.torlelin.model.market.BaseDnsEndpointResponseList;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.DnsUserResponse;
import com.torlelin.model.market.InquiryFoldersResponse;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.NotificationSubscription;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.model.market.checkout.SseCheckoutResponse;
import com.torlelin.model.market.checkout.SseFees;
import com.torlelin.model.market.estibot.EstibotResponse;
import com.torlelin.model.market.request.EmailTemplatesResponse;
import com.torlelin.model.market.request.InquiryDetailResponse;
import com.torlelin.model.market.request.MarketGenericResponse;
import com.torlelin.model.market.sse.SseTransaction;
import com.torlelin.model.market.sse.TriggerEvent;
import com.torlelin.model.market.ticket.Notes;
import com.torlelin.model.postboard.ImageGallery;
import com.torlelin.model.postboard.PostboardAuthorization;
import com.torlelin.model.postboard.PostboardImageSearchPayload;
import com.torlelin.model.postboard.PostboardImagesResponse;
import com.torlelin.model.postboard.PostboardPage;
import com.torlelin.model.postboard.PostboardSaveResponse;
import com.torlelin.model.postboard.Theme;
import com.torlelin.model.registrar.HomeBannerResponse;
import com.torlelin.model.registrar.OrderCheckout;
import com.torlelin.model.registrar.Pagination;
import com.torlelin.model.registrar.PromoTld;
import com.torlelin.model.registrar.RegistrationForm;
import com.torlelin.model.registrar.ResetPassword;
import com.torlelin.model.registrar.ResetPasswordCredentialsResponse;
import com.torlelin.model.registrar.ResetPasswordPhonePayload;
import com.torlelin.model.registrar.ResetPasswordResponse;
import com.torlelin.model.registrar.TrackerAddPayload;
import com.torlelin.model.registrar.TrackerAddResponse;
import com.torlelin.model.registrar.domain.PricingPayload;
import com.torlelin.model.registrar.domain.PricingResponse;
import com.torlelin.model.survey.Collector;
import com.torlelin.model.survey.SurveryTranslation;
import com.torlelin.model.survey.Survey;
import com.torlelin.model.survey.SurveyResponse;
import com.torlelin.model.twostep.BackupPhone;
import com.torlelin.model.twostep.BackupPhoneRequest;
import com.torlelin.model.twostep.BackupPhonesResponse;
import com.torlelin.model.twostep.Secret;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class TorlelinApi {

  /**
   * Null until initClient runs. rebuildRetrofit hands it to every Retrofit built afterwards, and
   * clearResponseCache reaches the disk cache through it.
   */
  private static OkHttpClient client;
  /**
   * In-memory half of the cookie store, wrapped by cookieJar. It is public and is replaced by a
   * new empty cache each time initClient runs.
   */
  public static SetCookieCache cookieCache;
  /**
   * Persists cookies through SharedPreferences so they survive process restarts. It stays null
   * until initClient runs, which is why reset checks it before clearing.
   */
  private static ClearableCookieJar cookieJar;
  /**
   * Replaced on every setBaseUrl call, so it reflects the most recent base URL. While it is null,
   * the constructor treats the whole stack as not yet built.
   */
  private static Retrofit retrofit;
  /**
   * Shared converter for request and response bodies. It must be set before rebuildRetrofit runs,
   * since that passes it to GsonConverterFactory, which does not accept null.
   */
  private static Gson gson;
  /**
   * Created lazily by getInstance and then reused. Constructing TorlelinApi directly builds the
   * static stack if needed but does not set this field.
   */
  private static TorlelinApi instance;

  public TorlelinApi() {
    // Later constructions reuse the static stack because of this null test. retrofit is assigned
    // only at the end of initClient, so a construction that throws partway leaves it null and the
    // next one tries again. gson is built first so that rebuildRetrofit has a converter to
    // install.
    if (retrofit == null) {
      gson = buildGson();
      initClient();
    }
  }

  /**
   * Writes the process-wide ApiEnvironment.apiBaseUrl, then builds a new Retrofit from it, so
   * endpoints created afterwards use the new URL while endpoints created earlier keep the old one.
   * Retrofit.Builder rejects a null client and a URL that does not end in "/". If either check
   * fails, the global field has already changed while retrofit still holds the previous instance.
   */
  public static void setBaseUrl(final String url) {
    ApiEnvironment.apiBaseUrl = url;
    rebuildRetrofit();
  }

  /**
   * Removes every element the iterator yields, then evicts the whole cache. Any exception is printed and
   * swallowed, including one from a client that has not been built yet, so the caller cannot tell
   * whether clearing finished.
   */
  public static void clearResponseCache() {
    try {
      // Removing through OkHttp's urls() iterator evicts the cached response for each URL in turn,
      // and evictAll then deletes whatever entries remain. Both calls reach the Cache that
      // initClient installed on the client.
      Iterator<String> iterator = client.cache().urls();
      while (iterator.hasNext()) {
        iterator.next();
        iterator.remove();
      }
      client.cache().evictAll();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Throws NullPointerException if initClient has not run, because both fields are null until
   * then. reset guards against this by checking cookieJar first.
   */
  public static void clearCookies() {
    cookieJar.clear();
    cookieCache.clear();
  }

  /**
   * Builds a Gson on demand so it can be used before any TorlelinApi exists. The first
   * constructor call then replaces gson with a fresh instance of the same configuration, so a Gson
   * fetched earlier may not be the object retrofit uses.
   */
  public static Gson getGson() {
    if (gson == null) {
      gson = buildGson();
    }
    return gson;
  }

  /**
   * The first call constructs TorlelinApi, which builds the Gson, the client and Retrofit if they
   * do not exist yet. Later calls return the same object.
   */
  public static TorlelinApi getInstance() {
    if (instance == null) {
      instance = new TorlelinApi();
    }
    return instance;
  }

  /**
   * Returns null before initClient has run. Otherwise it returns the instance from the latest
   * setBaseUrl or initClient call.
   */
  public static Retrofit getRetrofit() {
    return retrofit;
  }

  /**
   * Assembles the converter from three parts: custom TypeAdapters for RealmList<RealmString>,
   * Boolean and Joda DateTime; an exclusion rule for fields typed RealmObject; and per-model
   * serializers and deserializers. Each call returns a new Gson that shares no adapter state with
   * earlier ones.
   */
  private static Gson buildGson() {
    // The anonymous subclass captures the full generic type. The adapter registered under it
    // therefore applies only to RealmList<RealmString>, not to a RealmList of any other element
    // type.
    Type listType = new TypeToken<RealmList<RealmString>>() {

    }.getType();

    TypeAdapter realmAdapter = new TypeAdapter<RealmList<RealmString>>() {
      @Override
      public RealmList<RealmString> read(JsonReader in) throws IOException {
        // A JSON null yields an empty list rather than null, so a null in the payload does not
        // leave the field null. For example, ["a","b"] becomes a list of two RealmString objects
        // holding "a" and "b".
        RealmList list = new RealmList();
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          return list;
        }
        in.beginArray();
        while (in.hasNext()) {
          // nextString also accepts a number token and returns its text, so [1,2] gives the
          // strings "1" and "2". An object or nested array inside the list throws
          // IllegalStateException and aborts the parse.
          list.add(new RealmString(in.nextString()));
        }
        in.endArray();
        return list;
      }

      // Writes only a null, so this adapter supports reading only; serialising an object that holds
      // such a list through this Gson does not output the list.
      @Override
      public void write(JsonWriter out, RealmList<RealmString> value) throws IOException {
        // A null value is dropped by this Gson together with the pending field name.
        out.nullValue();
      }
    };

    // Accepts booleans sent as JSON booleans, numbers or the string "1".
    TypeAdapter booleanAdapter = new TypeAdapter<Boolean>() {
      @Override
      public Boolean read(JsonReader reader) throws IOException {
        // peek inspects the token type without consuming it. Each branch then consumes exactly one
        // value, leaving the reader positioned at the next field.
        JsonToken jsonToken = reader.peek();
        switch (jsonToken) {
          case BOOLEAN:
            return reader.nextBoolean();
          case NULL:
            reader.nextNull();
            return null;
          // Any nonzero value returned by nextInt() counts as true.
          case NUMBER:
            // nextInt throws NumberFormatException for a number with a fractional part, such as
            // 1.5, so only whole numbers reach the comparison. For example, 2 gives true and 0
            // gives false.
            return reader.nextInt() != 0;
          case STRING:
            // Only the text "1" reads as true, so the strings "true", "TRUE" and "0" all read as
            // false.
            return reader.nextString().equalsIgnoreCase("1");
          default:
            // An array or object where a boolean is expected fails the whole parse with this
            // exception.
            throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + jsonToken);
        }
      }

      @Override
      public void write(JsonWriter writer, Boolean value) throws IOException {
        // A null Boolean is written as JSON null. With this Gson's default settings, an object
        // field holding it is then left out of the output.
        if (value == null) {
          writer.nullValue();
          return;
        }
        writer.value(value);
      }
    };

    GsonBuilder gsonBuilder = new GsonBuilder();
    // Any field whose declared class is RealmObject.class is skipped, whatever its name. shouldSkipClass always
    // returns false, so no whole class is excluded.
    gsonBuilder.setExclusionStrategies(new ExclusionStrategy() {
      @Override public boolean shouldSkipField(FieldAttributes f) {
        // equals tests the exact class, so a field declared as a subclass of RealmObject is still
        // serialised and deserialised.
        return f.getDeclaredClass().equals(RealmObject.class);
      }

      @Override public boolean shouldSkipClass(Class<?> clazz) {
        return false;
      }
    });

    // Applies to java.util.Date fields when reading and writing. The Z letters print a numeric
    // offset without a colon, such as +0000.
    gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");

    // registerTypeAdapter binds each adapter to its exact class, so subclasses of these models
    // fall back to reflective handling. Contacts, BaseProfilePayment and AdvancedFilters each get
    // a serializer and a deserializer in two separate calls, one for writing and one for reading.
    gsonBuilder.registerTypeAdapter(User.class, new User.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(Notes.class, new Notes.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(Contacts.class, new Contacts.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(Contacts.class, new Contacts.CustomSerializer());
    gsonBuilder.registerTypeAdapter(ApiError.class, new ApiError.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(Extension.class, new Extension.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(MarketQuery.class, new MarketQuery.CustomSerializer());
    gsonBuilder.registerTypeAdapter(Information.class, new Information.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(CartCheckout.class, new CartCheckout.CustomSerializer());
    gsonBuilder.registerTypeAdapter(GlobalDomains.class, new GlobalDomains.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(PaymentProfile.class, new PaymentProfile.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(EstibotResponse.class, new EstibotResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(PaymentResponse.class, new PaymentResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(PricingResponse.class, new PricingResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(ApiErrorResponse.class, new ApiErrorResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(TaskListResponse.class, new TaskListResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(PaymentsResponse.class, new PaymentsResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(BaseProfilePayment.class, new BaseProfilePayment.CustomSerializer());
    gsonBuilder.registerTypeAdapter(BaseProfilePayment.class, new BaseProfilePayment.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(DomainCreateResponse.class, new DomainCreateResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(TransferActionResponse.class, new TransferActionResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(ValidateDomainsResponse.class, new ValidateDomainsResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(TransferDomainsResponse.class, new TransferDomainsResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(NotificationSubscription.class, new NotificationSubscription.CustomSerializer());
    gsonBuilder.registerTypeAdapter(DomainsSecondaryResponse.class, new DomainsSecondaryResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(DomainTransferTorlelin.class, new DomainTransferTorlelin.CustomSerializer());
    gsonBuilder.registerTypeAdapter(TransferAcceptDomainsRequest.class, new TransferAcceptDomainsRequest.CustomSerializer());
    gsonBuilder.registerTypeAdapter(TransferDomainsActionsRequest.class, new TransferDomainsActionsRequest.CustomSerializer());
    gsonBuilder.registerTypeAdapter(AccountTransferDomainsResponse.class, new AccountTransferDomainsResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(TransferToTorlelinPricingResponse.class, new TransferToTorlelinPricingResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(RegistrationForm.ShowIf.class, new RegistrationForm.ShowIf.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(TransferPricingResponse.class, new TransferPricingResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(InquiryFoldersResponse.class, new InquiryFoldersResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(EmailTemplatesResponse.class, new EmailTemplatesResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(MarketGenericResponse.class, new MarketGenericResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(OrderHistoryResponse.class, new OrderHistoryResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(JobsHistoryResponse.class, new JobsHistoryResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(DomainRequirements.class, new DomainRequirements.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(TldPricingResponse.class, new TldPricingResponse.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(Job.ResponseJob.class, new Job.ResponseJob.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(AdvancedFilters.class, new AdvancedFilters.CustomDeserializer());
    gsonBuilder.registerTypeAdapter(AdvancedFilters.class, new AdvancedFilters.CustomSerializer());

    // The same adapter is registered here for the wrapper type and below for the primitive, so
    // both Boolean and boolean fields accept numbers and the string "1".
    gsonBuilder.registerTypeAdapter(Boolean.class, booleanAdapter);
    // A Joda DateTime (a wire transfer's date, in the payment JSON handed between the checkout
    // screens) goes as its ISO text and comes back from it; without this Gson writes Joda's
    // internals and cannot read them back.
    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new TypeAdapter<org.joda.time.DateTime>() {
      @Override
      public void write(JsonWriter out, org.joda.time.DateTime value) throws IOException {
        if (value == null) out.nullValue();
        else out.value(value.toString());
      }

      @Override
      public org.joda.time.DateTime read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          return null;
        }
        // Joda parses the text as ISO 8601. Text in any other form throws
        // IllegalArgumentException, which aborts the parse of the whole response.
        return new org.joda.time.DateTime(in.nextString());
      }
    });
    // For a primitive boolean field, a JSON null makes the adapter return null, and Gson then
    // leaves the field at its default, false.
    gsonBuilder.registerTypeAdapter(boolean.class, booleanAdapter);
    // The Boolean, DateTime and RealmList registrations cover different types, so the order in
    // which they are added does not change which adapter applies to a field.
    gsonBuilder.registerTypeAdapter(listType, realmAdapter);

    gsonBuilder.create();

    return gsonBuilder.create();
  }

  private static void rebuildRetrofit() {
    // Builds a new Retrofit from the current static gson, client and ApiEnvironment.apiBaseUrl,
    // and the instance keeps references to those objects. The custom call adapter factory is asked
    // first for each return type. Retrofit falls back to its built-in Call adapter for any type
    // the custom factory does not handle.
    retrofit = new Retrofit.Builder()
        .baseUrl(ApiEnvironment.apiBaseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RetrofitErrorCallAdapterFactory.create())
        .client(client)
        .build();
  }

  /**
   * Has no check of its own, so each call builds a new client and replaces cookieCache and
   * cookieJar with new objects before rebuilding Retrofit. Cookies already saved in
   * SharedPreferences are loaded into the new jar when it is created.
   */
  public void initClient() {
    okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
    // With level NONE, the interceptor stays in the chain but passes requests and responses
    // through without logging anything.
    loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

    // Install an HTTP cache in the application cache directory.
    File cacheDir = new File(TorlelinApplication.getContext().getCacheDir(), "responses");
    // The size cap is 10 * 1024 * 1024 = 10,485,760 bytes, and OkHttp evicts the least recently
    // used entries once the cache grows past it. TorlelinApplication.getContext() must already
    // return a context, or building the cache directory fails.
    okhttp3.Cache cache = new okhttp3.Cache(cacheDir, 10 * 1024 * 1024);

    cookieCache = new SetCookieCache();
    // The jar loads previously saved cookies when it is created and writes persistent cookies
    // back, so a logged-in session can outlive process restarts.
    cookieJar = new PersistentCookieJar(cookieCache, new SharedPrefsCookiePersistor(TorlelinApplication.getContext()));

    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    // Redirects are followed automatically, including ones that switch between http and https, so
    // callers see only the final response.
    clientBuilder.followRedirects(true);
    clientBuilder.followSslRedirects(true);
    // OkHttp retries some connection failures on its own before reporting an error to the caller.
    clientBuilder.retryOnConnectionFailure(true);
    clientBuilder.cache(cache);
    // A network interceptor runs only when a request actually goes to the network, after the cache
    // has been consulted. It therefore sees and can change responses before OkHttp stores them in
    // the cache.
    clientBuilder.addNetworkInterceptor(new ResponseCacheInterceptor());
    // Application interceptors run in the order added, outermost first. This one sees each call
    // before the session check, the user agent interceptor and the logging interceptor, and it
    // also sees responses served from the cache.
    clientBuilder.addInterceptor(new OfflineCacheInterceptor());
    clientBuilder.addInterceptor(new SessionCheckInterceptor());
    clientBuilder.addInterceptor(new UserAgentInterceptor());
    clientBuilder.addInterceptor(loggingInterceptor);
    // Network interceptors also run in the order added. ResponseCacheInterceptor wraps this
    // interceptor, so it sees the request before it and the response after it.
    clientBuilder.addNetworkInterceptor(ApiConfig.createClient());
    // Installs the persistent jar, so cookies set by any response are sent on later matching
    // requests through this client.
    clientBuilder.cookieJar(cookieJar);
    // Connect, write and read each have their own 60-second limit. The write and read limits apply
    // to each IO operation, so a long upload can run past 60 seconds as long as no single write
    // stalls that long.
    clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
    clientBuilder.writeTimeout(60, TimeUnit.SECONDS);
    clientBuilder.readTimeout(60, TimeUnit.SECONDS);
    // Runs after every other builder setting and just before build(), so it receives the full
    // configuration above.
    ViewUtils.configureClient(clientBuilder);
    client = clientBuilder.build();

    // Retrofit is built only once the client exists, because rebuildRetrofit passes client to
    // Retrofit.Builder.
    rebuildRetrofit();
  }

  /** Builds the shared instance, with its client and Retrofit. */
  public static void init() {
    getInstance();
  }

  /** Drops the session: the stored cookies and the cached responses. */
  public static void reset() {
    // The null check lets reset run before the client has been built. clearResponseCache covers
    // that case by catching the exception.
    if (cookieJar != null) {
      clearCookies();
    }
    clearResponseCache();
  }

  /**
   * getService, getApiService and getEndpointInterface are interchangeable. Each call goes through
   * createEndpoint, which rebuilds Retrofit before creating the proxy.
   */
  public EndpointInterface getService() {
    return createEndpoint();
  }

  public EndpointInterface getApiService() {
    return createEndpoint();
  }

  public EndpointInterface getEndpointInterface() {
    return createEndpoint();
  }

  public EndpointInterface createEndpoint() {
    // Reads the "host" preference on every call, so a change takes effect for the next endpoint
    // created. TextUtils.isEmpty treats null and "" alike, so a missing preference falls back to
    // ApiEnvironment.productionUrl. Either way, ApiEnvironment.apiPath is appended, and the result
    // must end in "/".
    String host = PrefsStore.getInstance().getString("host");
    final String baseUrl = (TextUtils.isEmpty(host) ? ApiEnvironment.productionUrl : host) + ApiEnvironment.apiPath;
    // Replaces the shared retrofit and the global base URL for every other caller too, not only
    // for the endpoint returned here.
    setBaseUrl(baseUrl);

    // Retrofit returns a dynamic proxy. No request is made until a returned Call is executed or an
    // Observable is subscribed to.
    return retrofit.create(EndpointInterface.class);
  }

  public interface EndpointInterface {

    /**
     * Sent as a form body. The boolean suggest is encoded as "true" or "false", and tlds travels
     * as a single string value.
     */
    @POST("check/domains")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    rx.Observable<DomainsResponse> domainsRx(@Field("q") String domain, @Field("suggest") boolean suggest, @Field("tlds") String tlds);

    /**
     * The fixed Content-Type here replaces the one Gson's converter would set, so the body is sent
     * as application/json with no charset parameter.
     */
    @POST("check/domains/secondary")
    @Headers("Content-Type: application/json")
    rx.Observable<DomainsSecondaryResponse> domainsSecondaryRx(@Body DomainsSecondaryRequest request);

    /**
     * The path is not marked encoded, so a '/' or '%' in email is percent-encoded and the address
     * stays a single path segment.
     */
    @GET("user/exist/{email}")
    Call<JsonElement> existTorlelinEmail(@Header("X-CSRF-Token") String csrfToken, @Path("email") String email);

    @POST("paypals")
    Call<JsonObject> addPayPal(@Header("X-CSRF-Token") String csrfToken, @Body JsonObject paypal);

    @POST("addresses")
    Call<Address> addAddress(@Header("X-CSRF-Token") String csrfToken, @Body Address address);

    @PUT("addresses/{id}")
    Call<Address> updateAddress(@Header("X-CSRF-Token") String csrfToken, @Path("id") int id, @Body Address address);

    /**
     * The Call and rx.Observable variants of an endpoint send the same request and differ only in
     * how the caller receives the result.
     */
    @PUT("addresses/{id}")
    rx.Observable<Address> updateAddressRx(@Header("X-CSRF-Token") String csrfToken, @Path("id") int id, @Body Address address);

    @GET("addresses")
    Call<AddressesResponse> addresses();

    @GET("addresses")
    rx.Observable<AddressesResponse> addressesRx();

    @DELETE("addresses/{id}")
    Call<JsonElement> deleteAddress(@Header("X-CSRF-Token") String csrfToken, @Path("id") int id);

    @POST("credit_cards")
    Call<CreditCard> addCreditCard(@Header("X-CSRF-Token") String csrfToken, @Body CreditCard creditCard);

    @POST("profile")
    Call<UserProfileUpdate> updateProfile(@Header("X-CSRF-Token") String csrfToken, @Body User user);

    @POST("profile")
    rx.Observable<UserProfileUpdate> updateProfileRx(@Header("X-CSRF-Token") String csrfToken, @Body JsonObject user);

    /**
     * Neither login method sends a CSRF header. Any cookies the response sets are kept by the
     * client's cookie jar and sent on later calls.
     */
    @Headers("Content-Type: application/json")
    @POST("authentication/login")
    Call<User> login(@Body SessionLogin sessionLogin);

    @Headers("Content-Type: application/json")
    @POST("authentication/login")
    rx.Observable<User> loginRx(@Body SessionLogin sessionLogin);

    @GET("authentication/user_ping")
    rx.Observable<UserPing> userPingRx(@Header("X-CSRF-Token") String csrfToken);

    @POST("job/{action}")
    rx.Observable<JobsResponse> jobsRx(@Header("X-CSRF-Token") String csrfToken, @Path("action") String action, @Body JobCreateRequest request);

    @GET("transfers/job_name_suggest")
    Call<JobNameSuggest> jobNameSuggest(@Header("X-CSRF-Token") String csrfToken);

    /**
     * The primitive int page and perPage are always sent. A null String parameter such as order or
     * sortBy is left out of the query instead.
     */
    @GET("paginated_jobs")
    rx.Observable<JobsHistoryResponse> jobHistory(@Header("X-CSRF-Token") String csrfToken, @Query("order") String order, @Query("page") int page, @Query("per_page") int perPage, @Query("sort_by") String sortBy);

    @GET("jobs/{id}/tasks")
    Call<Job> jobTasks(@Header("X-CSRF-Token") String csrfToken, @Path("id") int jobId);

    @GET("jobs/{id}")
    rx.Observable<Job> jobRx(@Header("X-CSRF-Token") String csrfToken, @Path("id") int jobId);

    @GET("jobs/{id}")
    Call<Job> job(@Header("X-CSRF-Token") String csrfToken, @Path("id") int jobId);

    @GET("product_jobs/{id}")
    rx.Observable<Job> productJob(@Header("X-CSRF-Token") String csrfToken, @Path("id") int jobId);

    @GET("invoices/{id}")
    Call<Invoice> invoice(@Header("X-CSRF-Token") String csrfToken, @Path("id") int orderId);

    @GET("transfers/active/domains/list")
    Call<TransferListDomainsResponse> transferActiveDomainsList(@Header("X-CSRF-Token") String csrfToken, @Query("criteria") String criteria, @Query("direction") String direction, @Query("entity") String entity);

    @GET("account_transfers/active/domains/list")
    Call<TransferListDomainsResponse> accountTransfersActiveDomainsList(@Header("X-CSRF-Token") String csrfToken, @Query("criteria") String criteria, @Query("direction") String direction, @Query("entity") String entity);

    @GET("transfers/active/processing_domains")
    Call<TransferProcessing> transfersProcessing(@Header("X-CSRF-Token") String csrfToken);

    @GET("transfers/{id}/domains/list")
    Call<TransferListDomainsResponse> transferDetailsDomainsList(@Header("X-CSRF-Token") String csrfToken,
                                                                 @Path("id") int transferId,
                                                                 @Query("criteria") String criteria,
                                                                 @Query("entity") String entity);

    @GET("transfers/{id}/processing_domains")
    Call<TransferProcessing> transferToTorlelinProcessing(@Header("X-CSRF-Token") String csrfToken, @Path("id") int transferId);

    @GET("transfers/{id}")
    Call<TransferJob> transferToTorlelinDetails(@Header("X-CSRF-Token") String csrfToken, @Path("id") int transferId);

    @GET("transfers/{id}/detail")
    Call<CriteriaDetailResponse> transferToTorlelinDetailsExtra(@Header("X-CSRF-Token") String csrfToken, @Path("id") int transferId);

    /**
     * Three methods post to transfers/pricing. The declared return type alone decides which class
     * Gson parses the response into. TransferToTorlelinPricingResponse and TransferPricingResponse
     * each have their own deserializer registered in buildGson.
     */
    @POST("transfers/pricing")
    Call<TransferToTorlelinPricingResponse> transferToTorlelinPricing(@Header("X-CSRF-Token") String csrfToken, @Body TransferPricingRequest request);

    @POST("transfers/pricing")
    Call<TransferPricingResponse> transferPricing(@Header("X-CSRF-Token") String csrfToken, @Body TransferPricingRequest request);

    @POST("transfers/pricing")
    rx.Observable<TransferToTorlelinPricingResponse> transferPricingRx(@Header("X-CSRF-Token") String csrfToken, @Body TransferPricingRequest request);

    /**
     * Both methods post to "transfers", and the body class decides the JSON sent.
     * TransferDomainsActionsRequest goes through the serializer registered for it in buildGson.
     */
    @POST("transfers")
    Call<TransferJob> transferToTorlelin(@Header("X-CSRF-Token") String csrfToken, @Body TransferToTorlelinRequest request);

    @POST("transfers")
    Call<TransferActionResponse> transferDomainsActions(@Header("X-CSRF-Token") String csrfToken, @Body TransferDomainsActionsRequest request);

    @GET("account_transfers/{id}/domains")
    Call<AccountTransferDomainsResponse> accountTransferDomains(@Header("X-CSRF-Token") String csrfToken, @Path("id") int transferId, @Query("order") String order, @Query("page") int page, @Query("per_page") int perPage, @Query("sort_by") String sortBy);

    @GET("transfers/{id}/domains")
    Call<TransferDomainsResponse> transferDomains(@Header("X-CSRF-Token") String csrfToken, @Path("id") int id, @Query("q") String q, @Query("order") String order, @Query("page") int page, @Query("per_page") int perPage, @Query("sort_by") String sortBy);

    @GET("account_transfers/{id}")
    Call<AccountTransfer> accountTransfer(@Header("X-CSRF-Token") String csrfToken, @Path("id") int transferId);

    @GET("all_transfers")
    rx.Observable<AllTransfersResponse> allTransfersRx(@Header("X-CSRF-Token") String csrfToken);

    /**
     * These overloads differ only in the path: this one targets account_transfers/active, and the
     * next one targets a single transfer by id.
     */
    @PATCH("account_transfers/active")
    Call<JsonElement> accountTransferReject(@Header("X-CSRF-Token") String csrfToken, @Body TransferCancelRequest request);

    @PATCH("account_transfers/{id}")
    Call<JsonElement> accountTransferReject(@Header("X-CSRF-Token") String csrfToken, @Path("id") int id, @Body TransferCancelRequest request);

    @PATCH("account_transfers/active")
    rx.Observable<ResponseBody> accountTransferActions(@Header("X-CSRF-Token") String csrfToken, @Body TransferCancelRequest request);

    /**
     * The two accountTransferApproved overloads parse their responses into different classes: one
     * for the active list, and a Job for a single transfer.
     */
    @PATCH("account_transfers/active")
    Call<AccountTransferResolutionCenterResponse> accountTransferApproved(@Header("X-CSRF-Token") String csrfToken, @Body TransferAcceptDomainsRequest request);

    @PATCH("account_transfers/{id}")
    Call<Job> accountTransferApproved(@Header("X-CSRF-Token") String csrfToken, @Path("id") int id, @Body TransferAcceptDomainsRequest request);

    @GET("all_transfers/detail")
    Call<CriteriaDetailResponse> allTransfersDetails(@Header("X-CSRF-Token") String csrfToken);

    @GET("all_transfers/detail")
    rx.Observable<CriteriaDetailResponse> allTransfersDetailsRx(@Header("X-CSRF-Token") String csrfToken);

    @GET("reg_domains/{id}")
    Call<RegisteredDomainDetails> regDomainDetails(@Header("X-CSRF-Token") String csrfToken, @Path("id") int id);

    /**
     * The two boolean headers carry per-call cache choices. Otherwise the request is the same GET
     * as regDomainDetails.
     */
    @GET("reg_domains/{id}")
    rx.Observable<RegisteredDomainDetails> regDomainDetailsRx(@Header("X-CSRF-Token") String csrfToken, @Header("ApplyOfflineCache") boolean applyOfflineCache, @Header("ApplyResponseCache") boolean applyResponseCache, @Path("id") int id);

    /**
     * Uses the same path as the next method but is sent as a POST, while the Rx variant uses GET.
     */
    @POST("global_domain_filter_values")
    Call<GlobalDomainFilterValuesResponse> globalDomainFilterValues();

    @GET("global_domain_filter_values")
    rx.Observable<GlobalDomainFilterValuesResponse> globalDomainFilterValuesRx(@Header("ApplyOfflineCache") boolean applyOfflineCache, @Header("ApplyResponseCache") boolean applyResponseCache);

    @POST("paginated_global_domains")
    Call<PaginatedGlobalDomainsResponse> globalDomains(@Header("X-CSRF-Token") String csrfToken, @Body PaginationHeader paginationHeader);

    @POST("paginated_global_domains")
    rx.Observable<PaginatedGlobalDomainsResponse> globalDomainsRx(@Header("X-CSRF-Token") String csrfToken, @Body PaginationHeader paginationHeader);

    @GET("system_settings")
    Call<SystemSettings> systemSettings(@Header("X-CSRF-Token") String csrfToken);

    @POST("market/inquiry/count")
    rx.Observable<InquiryFoldersResponse> sellingCounts(@Header("X-CSRF-Token") String csrfToken, @Body JsonObject body);

    @GET("system_settings")
    rx.Observable<SystemSettings> systemSettingsRx(@Header("X-CSRF-Token") String csrfToken);

    @GET("system_settings")
    rx.Observable<SystemSettings> systemSettingsRx(@Header("X-CSRF-Token") String csrfToken, @Header("ApplyOfflineCache") boolean applyOfflineCache, @Header("ApplyResponseCache") boolean applyResponseCache);

    @POST("pricing/domain_create")
    @Headers("Content-Type: application/json")
    rx.Observable<DomainCreateResponse> domainCreateInfoRx(@Body JsonObject payload);

    @POST("pricing/domain_create")
    rx.Observable<PricingResponse> pricing(@Body PricingPayload body);

    /**
     * The endpoint segment selects the server handler. This overload's body goes through
     * MarketQuery's custom serializer, while the JsonObject overload below sends its tree
     * unchanged.
     */
    @POST("market/generic/{endpoint}")
    rx.Observable<MarketGenericResponse> marketGeneric(@Header("X-CSRF-Token") String csrfToken, @Path("endpoint") String endpoint, @Body MarketQuery marketQuery);

    @POST("market/generic/{endpoint}")
    rx.Observable<MarketGenericResponse> marketGeneric(@Header("X-CSRF-Token") String csrfToken, @Path("endpoint") String endpoint, @Body JsonObject body);

    @GET("supported_tlds")
    @Headers("Content-Type: application/json")
    rx.Observable<SupportedTLDs> extensions();

    @GET("portfolios")
    Call<PortfoliosResponse> portfolios(@Header("X-CSRF-Token") String csrfToken);

    @GET("portfolios")
    rx.Observable<PortfoliosResponse> portfoliosRx(@Header("X-CSRF-Token") String csrfToken, @Header("ApplyOfflineCache") boolean applyOfflineCache, @Header("ApplyResponseCache") boolean applyResponseCache);

    @GET("payment_profiles")
    Call<PaymentsResponse> paymentProfile();

    @GET("payment_profiles")
    rx.Observable<PaymentsResponse> paymentProfileRx(@Header("ApplyOfflineCache") boolean applyOfflineCache, @Header("ApplyResponseCache") boolean applyResponseCache);

    @POST("payment_profiles/{id}")
    Call<JsonElement> updateOrDeletePaymentProfile(@Header("X-CSRF-Token") String csrfToken, @Path("id") int id, @Body JsonObject paymentProfileRequest);

    @POST("portfolios")
    Call<Portfolio> createPortfolio(@Header("X-CSRF-Token") String csrfToken, @Body PortfolioRequest request);

    @PUT("defaults/{id}")
    Call<AccountDefaults> updateAccountDefaults(@Header("X-CSRF-Token") String csrfToken, @Path("id") int id, @Body AccountDefaults account);

    @PUT("defaults/{id}")
    rx.Observable<AccountDefaults> updateAccountDefaultsRx(@Header("X-CSRF-Token") String csrfToken, @Path("id") int id, @Body AccountDefaults account);

    @POST("bulk_reg_domains")
    Call<BulkRegDomainsResponse> bulkRegDomains(@Header("X-CSRF-Token") String csrfToken, @Body BulkRegDomainsChange portfolios);

    @POST("bulk_reg_domains")
    rx.Observable<BulkRegDomainsResponse> bulkRegDomainsRx(@Header("X-CSRF-Token") String csrfToken, @Body BulkRegDomainsChange portfolios);

    @POST("reg_domain_common_attributes")
    Call<RegisteredDomainCommonAttributes> commonAttributes(@Header("X-CSRF-Token") String csrfToken, @Body BulkRegDomainsChange transfer);

    @POST("renew/domains/price")
    Call<RenewDomainPricingResponse> renewDomain(@Header("X-CSRF-Token") String csrfToken, @Body RegDomainsRenewRequest request);

    @POST("renew/domains")
    Call<BulkRegDomainsResponse> renewCheckout(@Header("X-CSRF-Token") String csrfToken, @Body RenewCheckoutRequest request);

    @GET("defaults")
    Call<AccountDefaultsResponse> accountDefaults();

    @GET("defaults")
    rx.Observable<AccountDefaultsResponse> accountDefaultsRx();

    @Multipart
    @POST("cnnic/upload")
    rx.Observable<JsonObject> cnFileUpload(@Part MultipartBody.Part file);

    /**
     * Posts to the same bulk_reg_domains path as bulkRegDomains, but Gson parses the response as a
     * bare JSON number. Any other response shape makes the call fail with a parse error.
     */
    @POST("bulk_reg_domains")
    Call<Integer> bulkRegDomainsMovePortfolio(@Header("X-CSRF-Token") String csrfToken, @Body BulkRegDomainsChange portfolios);

    @GET("whois")
    rx.Observable<WhoIsResponse> regDomainWhois(@Header("X-CSRF-Token") String csrfToken, @Query("domain") String domain);

    @POST("validate_dns")
    Call<JsonElement> validateDns(@Header("X-CSRF-Token") String csrfToken, @Body DnsValidateRequest request);

    @POST("validate_reg_contact")
    rx.Observable<JsonObject> validateContactInformationRx(@Header("X-CSRF-Token") String headerToken, @Body JsonObject body);

    @POST("cart/checkout")
    rx.Observable<CheckoutResponse> checkout(@Header("X-CSRF-Token") String csrfToken, @Body OrderCheckout orderCheckout);

    @POST("cart/checkout")
    rx.Observable<CheckoutResponse> checkoutRx(@Header("X-CSRF-Token") String csrfToken, @Body CartCheckout orderCheckout);

    @POST("account_transfers")
    Call<TransferResponse> transfer(@Header("X-CSRF-Token") String csrfToken, @Body AccountTransferRequest request);

    @GET
    Call<WhoisRegisterQuestionResponse> whoisRegisterQuestions(@Url String path, @Header("X-CSRF-Token") String csrfToken);

    /**
     * The password travels as a form field in the request body. The response comes back as a raw
     * ResponseBody with no parsing.
     */
    @POST("global_domains_export")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    Call<ResponseBody> exportCSV(@Field("q") String domain, @Field("password") String password, @Field("advanced_filters") String advancedFilters);

    @POST("market/domain/count")
    rx.Observable<JsonObject> domainCount(@Header("X-CSRF-Token") String headerToken, @Body JsonObject body);

    /**
     * url is inserted unencoded, so it may contain several segments. If it is an absolute URL,
     * resolving it against the base URL yields that URL, so this and the other calls built on an
     * encoded url path can reach a host other than the API base.
     */
    @POST("{url}/image/upload")
    @Multipart
    rx.Observable<ImageGallery> uploadImage(@Path(value = "url", encoded = true) String url, @Header("authorization") String auth, @Part MultipartBody.Part file);

    @GET
    Call<ResponseBody> exportCSV(@Url String url, @Header("X-CSRF-Token") String csrfToken);

    /**
     * Wrapping the body in Response gives the caller the status code and headers alongside the
     * unparsed body.
     */
    @GET("{url}")
    rx.Observable<Response<ResponseBody>> postboardDnsStatus(@Path(value = "url", encoded = true) String url);

    @GET("{url}")
    rx.Observable<Response<ResponseBody>> verify(@Path(value = "url", encoded = true) String verifyUrl);

    @GET("{url}")
    rx.Observable<Response<ResponseBody>> staticAsset(@Path(value = "url", encoded = true) String verifyUrl, @Header("ApplyOfflineCache") boolean applyOfflineCache, @Header("ApplyResponseCache") boolean applyResponseCache);

    /**
     * Void makes Retrofit discard the response body, so the subscriber learns only whether the
     * call succeeded or failed.
     */
    @POST("{url}")
    rx.Observable<Void> sendSurveyResponses(@Path(value = "url", encoded = true) String url, @Header("Authorization") String auth, @Body SurveyResponse response);

    @GET("{url}")
    rx.Observable<Collector> surveyCollector(@Path(value = "url", encoded = true) String url, @Header("Authorization") String auth);

    @GET("{url}/{language}")
    rx.Observable<SurveryTranslation> surveyLanguage(@Path(value = "url", encoded = true) String url, @Header("Authorization") String auth, @Path("language") String language);

    @GET("{url}")
    rx.Observable<Survey> survey(@Path(value = "url", encoded = true) String url, @Header("Authorization") String auth);

    @POST("addresses/{id}/send_verification_email")
    rx.Observable<Address> verificationEmail(@Path("id") int id);

    /**
     * The leading "/" resolves against the host root, which drops any path in the base URL, such
     * as ApiEnvironment.apiPath.
     */
    @GET("/send_password_reset")
    rx.Observable<JsonElement> resetPassword(@Query("login") String email);

    @POST("estibot/query")
    rx.Observable<EstibotResponse> estibot(@Header("X-CSRF-Token") String token, @Body JsonObject post);

    @POST("market/account/set")
    rx.Observable<JsonObject> setMarketAccount(@Header("X-CSRF-Token") String token, @Body JsonObject post);

    /**
     * The fixed fmt=html query is part of the template, so every request carries it along with the
     * hash path segment.
     */
    @GET("market/sell/inquiry/{hash}?fmt=html")
    rx.Observable<InquiryDetailResponse> inquiryDetail(@Header("X-CSRF-Token") String headerToken, @Path("hash") String hash);

    @POST("market/add_domains")
    rx.Observable<Object> addMarketDomains(@Header("X-CSRF-Token") String token, @Body AddDomainsMarketPayload post);

    @PUT("{url}/api/page/{domain}")
    rx.Observable<PostboardSaveResponse> savePostboard(@Path(value = "url", encoded = true) String PBurl, @Header("authorization") String auth, @Path("domain") String domain, @Body PostboardPage page);

    @POST("{url}/preview/{domain}")
    rx.Observable<ResponseBody> preview(@Path(value = "url", encoded = true) String PBurl, @Header("authorization") String auth, @Path("domain") String domain, @Query("theme_preview") Integer theme, @Body PostboardPage postboard);

    @GET("{url}/api/page/{domain}")
    rx.Observable<PostboardPage> postboard(@Path(value = "url", encoded = true) String PBurl, @Header("authorization") String auth, @Path("domain") String domain);

    @GET("{url}/api/page")
    rx.Observable<List<PostboardPage>> postboards(@Path(value = "url", encoded = true) String PBurl, @Header("authorization") String auth);

    @GET("{url}/api/theme")
    rx.Observable<List<Theme>> postboardThemes(@Path(value = "url", encoded = true) String PBurl, @Header("authorization") String auth, @Header("ApplyOfflineCache") boolean applyOfflineCache, @Header("ApplyResponseCache") boolean applyResponseCache);
    
    @POST("{url}/search/unsplash")
    rx.Observable<PostboardImagesResponse> searchImage(@Path(value = "url", encoded = true) String PBurl, @Header("authorization") String auth, @Body PostboardImageSearchPayload search);

    @GET("product_token/postboard")
    rx.Observable<PostboardAuthorization> postboardKey(@Header("X-CSRF-Token") String token);

    @GET("notification/config")
    rx.Observable<NotificationSettings> notificationSettings(@Header("X-CSRF-Token") String token);

    @POST("notification/config")
    rx.Observable<NotificationSettings> notificationSettings(@Header("X-CSRF-Token") String token, @Body NotificationSettings post);

    @POST("all_transfers/domains")
    Call<TransferDomainsResponse> allTransferDomains(@Header("X-CSRF-Token") String token, @Query("q") String q, @Query("order") String order, @Query("page") int page, @Query("per_page") int perPage, @Query("sort_by") String sortBy);

    @POST("notification/channel/fcm")
    rx.Observable<Object> notificationSubscription(@Header("X-CSRF-Token") String token, @Body NotificationSubscription requestBody);

    /**
     * Shares the name postboards with the call above, but uses a different path, header and result
     * type. Java selects the overload by its parameter list.
     */
    @GET("product/postboard")
    rx.Observable<List<Service>> postboards(@Header("X-CSRF-Token") String accessToken);

    @GET("paginated_invoices")
    Call<OrderHistoryResponse> orderHistory(@Header("X-CSRF-Token") String token, @Query("order") String order, @Query("page") int page, @Query("per_page") int perPage, @Query("sort_by") String sortBy);

    /**
     * Pagination travels as the JSON body of a POST, unlike calls such as orderHistory that pass
     * page and per_page as query parameters.
     */
    @POST("jobs/{id}/paginated_tasks")
    rx.Observable<TaskListResponse> tasks(@Header("X-CSRF-Token") String token, @Path("id") int jobId, @Body Pagination pagination);

    @GET("product/contracts")
    rx.Observable<List<Status>> subscriptions(@Header("X-CSRF-Token") String token, @Header("ApplyOfflineCache") boolean applyOfflineCache, @Header("ApplyResponseCache") boolean applyResponseCache);

    /**
     * Posts to the same endpoint as dnsEndpointList. The caller uses whichever method's response
     * class matches what the chosen endpoint returns.
     */
    @POST("market/dns/endpoint/{endpoint}")
    rx.Observable<BaseDnsEndpointResponseObject> dnsEndpoint(@Header("X-CSRF-Token") String token, @Path("endpoint") String endpoint, @Body DnsEndpointRequest requestBody);

    @POST("market/dns/endpoint/{endpoint}")
    rx.Observable<BaseDnsEndpointResponseList> dnsEndpointList(@Header("X-CSRF-Token") String token, @Path("endpoint") String endpoint, @Body DnsEndpointRequest requestBody);

    @GET("market/dns/user")
    rx.Observable<DnsUserResponse> dnsUser(@Header("X-CSRF-Token") String token);

    /**
     * Object as the result type makes Gson parse the body into generic maps, lists and primitives
     * with no model class.
     */
    @POST("sse/event_trigger/{id}")
    rx.Observable<Object> eventTrigger(@Header("X-CSRF-Token") String token, @Path("id") int id, @Body TriggerEvent requestBody);

    @GET("sse/checkout/{hash}")
    rx.Observable<SseCheckoutResponse> sseCheckout(@Header("X-CSRF-Token") String token, @Path("hash") String hash);

    @GET("sse/fee/seller/{hash}")
    rx.Observable<SseFees> sseFees(@Header("X-CSRF-Token") String token, @Path("hash") String hash);

    @GET("sse/ticket/{hash}")
    rx.Observable<SseTransaction> sseTicket(@Header("X-CSRF-Token") String token, @Path("hash") String hash);

    @GET("product_banners")
    rx.Observable<HomeBannerResponse> homeBanners(@Header("X-CSRF-Token") String accessToken, @Header("ApplyOfflineCache") boolean applyOfflineCache, @Header("ApplyResponseCache") boolean applyResponseCache);

    @GET("account/info")
    rx.Observable<AccountInfo> accountInfoRx(@Header("ApplyOfflineCache") boolean applyOfflineCache, @Header("ApplyResponseCache") boolean applyResponseCache);

    @GET("promo_schedule")
    rx.Observable<List<PromoTld>> promoTlds(@Header("ApplyOfflineCache") boolean applyOfflineCache, @Header("ApplyResponseCache") boolean applyResponseCache);

    /**
     * The URL comes from the caller and is listed after the two cache headers. The response goes
     * through the TldPricingResponse deserializer registered in buildGson.
     */
    @GET
    rx.Observable<TldPricingResponse> tldsPricing(@Header("ApplyOfflineCache") boolean applyOfflineCache, @Header("ApplyResponseCache") boolean applyResponseCache, @Url String Url);

    @POST("users/{id}/send_user_email_verification")
    rx.Observable<Object> sendEmailAccountVerificationRx(@Path("id") int id);

    /**
     * Sends no CSRF header. The phone verification and password reset calls further down likewise
     * carry only a body.
     */
    @POST("phone/send-verify-passcode")
    rx.Observable<Void> requestSmsCode(@Body JsonObject requestBody);

    @POST("authentication/change_password")
    Call<JsonElement> changePassword(
            @Header("X-CSRF-Token") String token,
            @Body SessionPasswordReset requestBody
    );

    @GET("public/product/settings/email")
    rx.Observable<EmailSettingsResponse> emailSettings(
            @Header("ApplyOfflineCache") boolean applyOfflineCache,
            @Header("ApplyResponseCache") boolean applyResponseCache
    );

    @GET("public/product/email/plans")
    rx.Observable<EmailPlansResponse> emailPlans(@Header("X-CSRF-Token") String token);

    @GET("product/email/plans/{email}")
    rx.Observable<EmailPlansResponse> emailPlansTrial(@Header("X-CSRF-Token") String token, @Path("email") String domain);

    /**
     * This public pricing call takes cache headers, while the Trial variant below puts a domain
     * into the path and has no cache headers.
     */
    @GET("public/product/email/pricing")
    rx.Observable<List<EmailPlan>> emailPricing(
            @Header("X-CSRF-Token") String token,
            @Header("ApplyOfflineCache") boolean applyOfflineCache,
            @Header("ApplyResponseCache") boolean applyResponseCache
    );

    @GET("product/email/pricing/{email}")
    rx.Observable<List<EmailPlan>> emailPricingTrial(@Header("X-CSRF-Token") String token, @Path("email") String domain);

    @GET("product/email")
    rx.Observable<List<Service>> emails(@Header("X-CSRF-Token") String accessToken);

    @GET("product/email/{domain}/{lhs}")
    rx.Observable<Service> emailDetail(@Header("X-CSRF-Token") String accessToken, @Path("domain") String domain, @Path("lhs") String lhs);

    @GET("product/email/{domain}/{lhs}/quota")
    rx.Observable<Quota> emailQuota(@Header("X-CSRF-Token") String accessToken, @Path("domain") String domain, @Path("lhs") String lhs);

    @POST("suggest/product/domain")
    rx.Observable<SuggestionsResponse> freeDomains(@Header("X-CSRF-Token") String token, @Body EmailQuery post);

    @GET("product/email/{domain}")
    rx.Observable<ProductStatusResponse> domainEmails(@Header("X-CSRF-Token") String accessToken, @Path("domain") String domain);

    @POST("suggest/product/email/{domain}")
    rx.Observable<Emails> emailSuggestionsByDomain(@Header("X-CSRF-Token") String token, @Path("domain") String domain, @Body EmailQuery post);

    @POST("product/email/{domain}")
    rx.Observable<EmailCreationResponse> createEmail(
            @Header("X-CSRF-Token") String token,
            @Path("domain") String domain,
            @Body CreateEmailPayload post
    );

    /**
     * contractId is an Integer, so passing null makes Retrofit throw IllegalArgumentException when
     * it builds the request, because path values must not be null.
     */
    @GET("product/contracts/{id}")
    rx.Observable<Contract> contract(@Header("X-CSRF-Token") String token, @Path("id") Integer contractId);

    @POST("product/email/{domain}/registration")
    rx.Observable<EmailDomainRegistration> createEmailWithNewDomain(
            @Header("X-CSRF-Token") String token,
            @Path("domain") String domain,
            @Body CreateEmailPayload post
    );

    /**
     * Both path values are substituted into one template. productType is a plain String, so the
     * server decides which product names it accepts.
     */
    @POST("product_bundle/{email_contract_id}/{product_type}")
    rx.Observable<JsonObject> enableBundle(
            @Header("X-CSRF-Token") String token,
            @Path("email_contract_id") int emailContractId,
            @Path("product_type") String productType,
            @Body CreateEmailPayload post
    );

    /**
     * changePlan, changeEmailPwd, changePaymentSource and cancelEmailAccount all PUT to the same
     * product/email/{domain} path. Only the body and the expected response type differ, so the
     * operations are told apart by what the body contains.
     */
    @PUT("product/email/{domain}")
    rx.Observable<JsonObject> changePlan(
            @Header("X-CSRF-Token") String token,
            @Path("domain") String domain,
            @Body CreateEmailPayload post
    );

    @PUT("product/email/{domain}")
    rx.Observable<ResponseBody> changeEmailPwd(
            @Header("X-CSRF-Token") String token,
            @Path("domain") String domain,
            @Body CreateEmailPayload post
    );

    @PUT("product/email/{domain}")
    rx.Observable<JsonObject> changePaymentSource(@Header("X-CSRF-Token") String token, @Path("domain") String domain, @Body JsonObject post);

    @PUT("product/email/{domain}")
    rx.Observable<Void> cancelEmailAccount(@Header("X-CSRF-Token") String token, @Path("domain") String domain, @Body CancelEmailPayload requestBody);

    @GET("product/{product_type}/{domain}")
    rx.Observable<ProductStatusResponse> productDetails(@Header("X-CSRF-Token") String accessToken, @Path("product_type") String productType, @Path("domain") String domain);

    /**
     * Adding uses a typed payload and response, while trackerRemove sends and receives raw
     * JsonObject trees.
     */
    @POST("external_domains/add")
    rx.Observable<TrackerAddResponse> trackerAdd(@Header("X-CSRF-Token") String accessToken, @Body TrackerAddPayload post);

    @POST("external_domains/delete")
    rx.Observable<JsonObject> trackerRemove(@Header("X-CSRF-Token") String accessToken, @Body JsonObject post);

    /**
     * Sends the same SessionLogin body as login, but adds a CSRF header and returns an untyped
     * JsonElement.
     */
    @POST("authentication/verify")
    rx.Observable<JsonElement> authenticationVerifyRx(@Header("X-CSRF-Token") String token, @Body SessionLogin sessionLogin);

    @GET("authentication/2step_setup")
    rx.Observable<Secret> twoStepsSecret(@Header("X-CSRF-Token") String accessToken);

    /**
     * Unlike the other two-step calls, this one sends no CSRF header, only the JSON body.
     */
    @POST("authentication/2step_verify")
    rx.Observable<JsonElement> twoStepsVerify(@Body JsonObject post);

    @POST("authentication/2step_disable")
    rx.Observable<JsonElement> twoStepDisable(@Header("X-CSRF-Token") String accessToken);

    @GET("authentication/2step_backup_phone")
    rx.Observable<BackupPhonesResponse> twoStepsBackupPhones(@Header("X-CSRF-Token") String accessToken);

    @POST("authentication/2step_backup_phone")
    rx.Observable<BackupPhone> twoStepsAddBackupPhones(@Header("X-CSRF-Token") String accessToken, @Body BackupPhoneRequest backupPhoneRequest);

    /**
     * A DELETE with no body, where the numeric id in the path selects the backup phone.
     */
    @DELETE("authentication/2step_backup_phone/{id}")
    rx.Observable<JsonElement> twoStepsDeletePhone(@Header("X-CSRF-Token") String accessToken, @Path("id") int id);

    @POST("phone/verify-phone-number")
    rx.Observable<JsonObject> verifyPhone(
            @Body JsonObject requestBody
    );

    @POST("phone/get-password-reset-token")
    rx.Observable<JsonObject> resetPwdToken(
            @Body JsonObject requestBody
    );

    @POST("phone/send-password-reset-passcode")
    rx.Observable<ResetPasswordResponse> resetPasswordPhone(
            @Body ResetPasswordPhonePayload payload
    );

    @POST("user/reset_password")
    rx.Observable<ResetPasswordCredentialsResponse> resetPasswordWithToken(
        @Body ResetPassword payload
    );

    /**
     * Takes no body, so the product and domain path segments alone identify the target.
     */
    @PUT("product/dns_resolve_issues/{product}/{domain}")
    rx.Observable<JsonObject> fixDnsIssues(@Header("X-CSRF-Token") String accessToken, @Path("product") String product, @Path("domain") String domain);

    /**
     * Both sign-up calls take a SignUpRequest and return a SignUpResponse. They differ only in the
     * server path, one for email-based sign-up and one for phone-based.
     */
    @POST("user/create")
    rx.Observable<SignUpResponse> signUpRx(@Body SignUpRequest signUpRequest);

    @POST("phone/create-account-with-phone")
    rx.Observable<SignUpResponse> signUpWithPhone(@Body SignUpRequest signUpRequest);
  }
}
