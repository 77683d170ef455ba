/*
 * Lists workout sets in a vertical RecyclerView and opens WorkoutListActivity when a row is
 * tapped. The constructor creates the public dataSource list empty. Once the view exists, that
 * list is handed to the adapter, so the rows shown are whatever callers have put in it. A tap
 * stores the row index in CoreXApp.subIndex before starting the activity, which is how the chosen
 * set reaches it.
 */
package com.calretec.jeff.corex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calretec.jeff.corex.CoreXApp;
import com.calretec.jeff.corex.R;
import com.calretec.jeff.corex.activities.WorkoutListActivity;
import com.calretec.jeff.corex.adapers.WorkoutSetListAdapter;

import java.util.ArrayList;

public class WorkoutSetFragment extends Fragment
{

    private RecyclerView setsListView;
    /**
     * This is public so other code can fill it. The adapter holds this exact list object, so
     * assigning a new list to the field after the view is created does not change what is shown.
     */
    public ArrayList<String> dataSource;
    private WorkoutSetListAdapter workoutSetListAdapter;

    public WorkoutSetFragment() 
    {
        super();
        dataSource = new ArrayList<String>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_workout_set, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) 
    {
        super.onViewCreated(view, savedInstanceState);

        // Setup waits until now because findViewById needs the view that onCreateView inflated.
        initRecylerView(view);

    }

    private void initRecylerView(View view) 
    {
        setsListView = view.findViewById(R.id.listSets);
        workoutSetListAdapter = new WorkoutSetListAdapter(dataSource,
                                                          getContext());
        LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(getContext());
        mlinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        setsListView.setLayoutManager(mlinearLayoutManager);
        setsListView.setAdapter(workoutSetListAdapter);
        workoutSetListAdapter.setOnItemClickListener(new WorkoutSetListAdapter.OnItemClickListener() 
        {
            @Override
            public void onItemClick(View view, String item_text, int subIndex)
            {
                Intent intent = new Intent(getActivity(), WorkoutListActivity.class);
                // The index goes into shared static state rather than into the intent. It is
                // written before startActivity so it is already set when the activity starts.
                CoreXApp.subIndex = subIndex;
                getActivity().startActivity(intent);
            }
        });
    }

}
