/*
 * Lets the user pick a start date and an end date, submit them as a holiday request, and view
 * their existing holiday entries. Two Calendar fields keep each picker's last choice, so reopening
 * a picker starts from it. The shared dd-MM-yyyy formatter turns a choice into the text shown in
 * the date field. Applying reads those texts back and posts them with the session uid and
 * username. On a success status it reloads the list through loadUserHolidays, which is also the
 * first network call onCreate makes.
 */
package com.project.earneazee.ui;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.project.earneazee.adapters.HolidaysAdapter;
import com.project.earneazee.databinding.ActivityHolidaysBinding;
import com.project.earneazee.models.HolidaysModel;
import com.project.earneazee.network.api.ApiConfig;
import com.project.earneazee.network.api.ApiManager;
import com.project.earneazee.tools.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class HolidaysActivity extends AppCompatActivity {

    private ActivityHolidaysBinding binding;
    private List<HolidaysModel> list;
    private HolidaysAdapter adapter;
    /**
     * Both start at the current moment and are changed by showDatePicker, so each one remembers
     * the last date picked for its own field.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    /**
     * Locale.US keeps ASCII digits; day 5 of month 3 becomes "05-03-" followed by the four-digit
     * year.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHolidaysBinding.inflate(getLayoutInflater());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(binding.getRoot());

        list = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.backButton.setOnClickListener(v -> finish());

        binding.tvStartDate.setOnClickListener(v -> showDatePicker(startCalendar, date -> binding.tvStartDate.setText(date)));
        binding.tvEndDate.setOnClickListener(v -> showDatePicker(endCalendar, date -> binding.tvEndDate.setText(date)));

        binding.btnApplyHoliday.setOnClickListener(v -> {
            String start = binding.tvStartDate.getText().toString().trim();
            String end = binding.tvEndDate.getText().toString().trim();

            // Only emptiness is checked; both strings are sent exactly as shown in the fields.
            if (!start.isEmpty() && !end.isEmpty()) {
                saveHolidayRequest(start, end);
            } else {
                Toast.makeText(this, "Please select both dates", Toast.LENGTH_SHORT).show();
            }
        });
        loadUserHolidays();
    }

    private void showDatePicker(Calendar calendar, OnDateSelectedListener listener) {
        // The dialog is seeded with the calendar's current value.
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog picker = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            // DatePickerDialog reports a 0-based month, the same as Calendar, so the values pass
            // through unchanged; the time of day is kept but left out by the format.
            calendar.set(year, month, dayOfMonth);
            listener.onDateSelected(sdf.format(calendar.getTime()));
        }, y, m, d);
        picker.show();
    }

    /**
     * Receives the picked date already formatted as dd-MM-yyyy text.
     */
    interface OnDateSelectedListener {
        void onDateSelected(String date);
    }
    private void saveHolidayRequest(String startDate, String endDate) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Sending request...");
        // Cancelable, so the user can close it while the request is still running; the callbacks
        // call dismiss again, which then does nothing.
        dialog.setCancelable(true);
        dialog.show();

        String uid = SessionManager.getUserModel(this).getUid();
        String username = SessionManager.getUserModel(this).getUsername();

        // JSONObject.put declares JSONException, so building the body sits inside this try; the
        // catch also closes the dialog so it is not left open.
        try {
            JSONObject params = new JSONObject();
            params.put("uid", uid);
            params.put("username", username);
            params.put("start_date", startDate);
            params.put("end_date", endDate);

            ApiManager.post(ApiConfig.REQUEST_HOLIDAY, params, new ApiManager.ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    dialog.dismiss();
                    if ("success".equals(response.optString("status"))) {
                        // Naya data load karein taaki nayi request list mein dikhe
                        loadUserHolidays();
                        Toast.makeText(HolidaysActivity.this, "Holiday request submitted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(HolidaysActivity.this, response.optString("message", "Error submitting request"), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String error) {
                    dialog.dismiss();
                    Toast.makeText(HolidaysActivity.this, "Error: " + error, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
            Toast.makeText(this, "Error preparing data", Toast.LENGTH_SHORT).show();
        }
    }
    private void loadUserHolidays() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.tvNoData.setVisibility(View.GONE);

        String uid = SessionManager.getUserModel(this).getUid();
        ApiManager.get(ApiConfig.GET_HOLIDAYS+"?uid="+uid, new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                binding.progressBar.setVisibility(View.GONE);
                // Cleared first so that a reload after a submission replaces the earlier rows
                // instead of adding to them.
                list.clear();

                if ("success".equals(response.optString("status"))) {
                    try {
                        JSONArray array = response.getJSONArray("data");
                        Gson gson = new Gson();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            HolidaysModel model = gson.fromJson(obj.toString(), HolidaysModel.class);
                            list.add(model);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A new adapter is built and attached on every non-empty load; on an empty result
                // the list stays hidden from the reset at the start.
                if (!list.isEmpty()) {
                    adapter = new HolidaysAdapter(HolidaysActivity.this, list);
                    binding.recyclerView.setAdapter(adapter);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String error) {
                binding.progressBar.setVisibility(View.GONE);
                binding.tvNoData.setVisibility(View.VISIBLE);
                Toast.makeText(HolidaysActivity.this, "Failed to load holidays: " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
