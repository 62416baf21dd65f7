/*
 * Keeps one process-wide instance holding four public lists that are filled from the backend, plus
 * settings that activities read (PdfViewerActivity and Pdfctivity show banner ads only when
 * isProduction is true). Each get method builds its own Retrofit client on baseUrl and enqueues
 * one call through OldApi. On a response with a body, it clears its list and refills it; failures
 * only log. The calls are asynchronous, so a list keeps its previous contents until its callback
 * runs, and nothing tells readers when that happens. isNetworkAvailable stands apart and uses no
 * shared state.
 */
package com.velmetia.sasthracheppuapp.Models;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.velmetia.sasthracheppuapp.Helpers.OldApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppModel {
    /**
     * Created eagerly when the class loads; the field is public and not final, so every reader
     * sees whatever instance was last assigned here.
     */
    public static AppModel sharedInstance = new AppModel();
    /**
     * Filled only by getQuestions' callback; stays empty until the first successful response
     * arrives.
     */
    public ArrayList<Question> questionList = new ArrayList<Question>();
    public ArrayList<NewQuizez> new_quizList = new ArrayList<NewQuizez>();
    public ArrayList<AppVersion> appversioList = new ArrayList<AppVersion>();
    public ArrayList<QuizzList> quizLinkList = new ArrayList<QuizzList>();

    public  String FullpageAdId = "ca-app-pub-0000000000000000/0000000000";
    public boolean isProduction = false;
    /**
     * The backend's base URLs: baseUrl for the calls below, ussBaseUrl for QuizActivity's
     * questions. Tests and the start point them at a local server.
     */
    public String baseUrl = "https://quizapp.example/backapis/";
    public String ussBaseUrl = "https://api.example/backapis/";


    /**
     * Returns true as soon as the mobile network reports CONNECTED; otherwise the answer rests on
     * wifi alone. A null NetworkInfo, returned for a network type the device lacks, counts as not
     * connected.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager
                connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // mobile is checked first; wifi only if mobile is not connected
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI);
        return wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED;
    }


    /**
     * Returns immediately; the three strings go to OldApi.getQuestions as given, and the result
     * lands in questionList later.
     */
    public void getQuestions(String subkind,String pageno,String randomnumber){
        Retrofit retrofit = new Retrofit.Builder().
                baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).
                build();
        OldApi api = retrofit.create(OldApi.class);

        // enqueue runs the request off the calling thread; Retrofit on Android delivers the
        // callback on the main thread, which is where the list is changed.
        api.getQuestions(subkind,pageno,randomnumber).enqueue(new retrofit2.Callback<List<Question>>() {
            @Override
            public void onResponse(Call<List<Question>> call, Response<List<Question>> response) {
                List<Question> modellist = response.body();
                // body() is null for a non-2xx response, so an HTTP error leaves the old
                // questionList untouched instead of emptying it.
                if (modellist == null) {
                    return;
                }
                if (!modellist.isEmpty()) {
                    Log.d("qlist", modellist.get(0).wrong1);
                }

                // Clearing first makes the list mirror the latest response instead of piling up
                // pages from earlier calls.
                questionList.clear();

                for(int i = 0; i < modellist.size(); i++){
                    questionList.add(modellist.get(i));

                }



            }

            @Override
            public void onFailure(Call<List<Question>> call, Throwable t) {
                // Network or parse failures land here; the list keeps its previous contents.
                Log.d("t.getMessage()", String.valueOf(t.getMessage()));
            }
        });
    }



    /**
     * Same flow as getQuestions, but takes no parameters and targets new_quizList.
     */
    public void getNewquizzees(){

        Retrofit retrofit = new Retrofit.Builder().
                baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).
                build();
        OldApi api = retrofit.create(OldApi.class);

        api.getNewQuizz().enqueue(new retrofit2.Callback<List<NewQuizez>>() {

            @Override
            public void onResponse(Call<List<NewQuizez>> call, Response<List<NewQuizez>> response) {
                List<NewQuizez> modellist = response.body();
                if (modellist == null) {
                    return;
                }

                new_quizList.clear();

                for (int i = 0; i < modellist.size(); i++){
                    new_quizList.add(modellist.get(i));
                }

                Log.d("new quizz success", "success");
            }

            @Override
            public void onFailure(Call<List<NewQuizez>> call, Throwable t) {
                Log.d("new quizz error", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Replaces quizLinkList with the server's quiz list; an error or null body keeps the old
     * entries.
     */
    public void getAllquizList(){
        Retrofit retrofit = new Retrofit.Builder().
                baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).
                build();
        OldApi api = retrofit.create(OldApi.class);

        api.getQuizzList().enqueue(new retrofit2.Callback<List<QuizzList>>() {
            @Override
            public void onResponse(Call<List<QuizzList>> call, Response<List<QuizzList>> response) {
                List<QuizzList> modellist = response.body();
                if (modellist == null) {
                    return;
                }


                quizLinkList.clear();

                for(int i = 0; i < modellist.size(); i++){
                    quizLinkList.add(modellist.get(i));
                }

                Log.d("all quizz success", "success");

            }

            @Override
            public void onFailure(Call<List<QuizzList>> call, Throwable t) {
                Log.d("all quizz error", String.valueOf(t.getMessage()));
            }
        });
    }



    /**
     * Replaces appversioList with the server's versions; it only stores them and compares nothing.
     */
    public void getAllVersionList(){
        Retrofit retrofit = new Retrofit.Builder().
                baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).
                build();
        OldApi api = retrofit.create(OldApi.class);

        api.getAppVersions().enqueue(new retrofit2.Callback<List<AppVersion>>() {
            @Override
            public void onResponse(Call<List<AppVersion>> call, Response<List<AppVersion>> response) {
                List<AppVersion> modellist = response.body();
                if (modellist == null) {
                    return;
                }


                appversioList.clear();

                for(int i = 0; i < modellist.size(); i++){
                    appversioList.add(modellist.get(i));
                }

                Log.d("version success", "success");

            }

            @Override
            public void onFailure(Call<List<AppVersion>> call, Throwable t) {
                Log.d("version error", String.valueOf(t.getMessage()));
            }
        });
    }







}
