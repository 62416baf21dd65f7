/*
 * Declares four GET calls for Retrofit. Each returns a Call whose body is a JSON array mapped to a
 * list of the named model, and no request is made until the Call is executed or enqueued.
 */
package com.velmetia.sasthracheppuapp.Helpers;

import com.velmetia.sasthracheppuapp.Models.AppVersion;
import com.velmetia.sasthracheppuapp.Models.NewQuizez;
import com.velmetia.sasthracheppuapp.Models.Question;
import com.velmetia.sasthracheppuapp.Models.QuizzList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The backend's calls, relative to the base URL that AppModel holds.
 */
public interface OldApi {

    /**
     * The three arguments are sent as query parameters of that name.
     */
    @GET("questions")
    Call<List<Question>> getQuestions(@Query("subject") String subject, @Query("medium") String medium, @Query("start") String start);

    @GET("newquizzes")
    Call<List<NewQuizez>> getNewQuizz();

    @GET("quizlist")
    Call<List<QuizzList>> getQuizzList();

    @GET("appversions")
    Call<List<AppVersion>> getAppVersions();
}
