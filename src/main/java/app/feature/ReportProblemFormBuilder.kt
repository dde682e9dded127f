/*
 * Builds the problem-report form for CardRequestFormData.reportProblem, taking categories, a
 * statement default option, a ready email field and branch details from Observable.zip. The email
 * field comes first, followed by category, description, branch, issue date, issue time and a
 * screenshot field that is always present. The data map passed to the constructor decides the
 * category default and prefills the description, issue date and issue time.
 */
package app.feature

import com.dalbetra.banksmart.android.core.domain.model.BranchDetail
import com.dalbetra.banksmart.android.core.formbuilder.FormField
import com.dalbetra.banksmart.android.core.utils.AppResources
import com.dalbetra.bankxp.android.kyc.R

class ReportProblemFormBuilder(private val data: Map<String, Any?>) :
    (Map<String, String>, String, FormField, List<BranchDetail>) -> List<FormField> {
    override fun invoke(
        categoryMap: Map<String, String>,
        statementDefaultOption: String,
        emailAddressField: FormField,
        branchDetails: List<BranchDetail>,
    ): ArrayList<FormField> {
        val field = ArrayList<FormField>()

        field += emailAddressField

        run {
            val categories = FormField()
            categories.label =
                AppResources.resources
                    .getString(R.string.label_nature_of_probelm)
            categories.tag = "category"
            categories.fieldType = 11
            categories.isRequired = true
            categories.options = categoryMap.toMap()

            val defaultOpt =
                AppResources.resources.getString(R.string.select_nature_of_problem)
            // The placeholder comes from a separate string resource; the public form sets no
            // placeholder on its category field.
            categories.setPlaceholder(defaultOpt)

            // Only a data category of exactly "CMP" selects statementDefaultOption; otherwise no
            // default value is set.
            if (data["category"] != null && data["category"] == "CMP") {
                categories.defaultValue = statementDefaultOption
            }

            field += categories
        }

        run {
            val description = FormField()
            description.label =
                AppResources.resources
                    .getString(R.string.label_description_of_problem)
            description.tag = "description"
            description.isRequired = true
            description.fieldType = 3
            if (data["description"] != null) {
                // A non-null description that is not a String makes this cast throw, and zip turns
                // that into an error.
                description.defaultValue = data["description"] as String
            }

            field += description
        }

        run {
            val branchList = LinkedHashMap<String, String>()

            // Insertion order is kept, and a duplicate branchCode keeps its first position but
            // takes the last name seen.
            branchDetails.forEach {
                branchList.put(it.branchCode, it.branchName)
            }

            val nearestBranchList = FormField()
            nearestBranchList.fieldType = 17
            nearestBranchList.label =
                AppResources.resources.getString(R.string.label_branch)
            nearestBranchList.options = branchList
            nearestBranchList.tag = "branchCode"
            nearestBranchList.isRequired = true
            nearestBranchList.defaultItemPosition = 1

            field += nearestBranchList
        }

        run {
            val issueDate = FormField()
            issueDate.label = AppResources.resources.getString(R.string.label_issue_date)
            issueDate.tag = "issueDate"
            issueDate.isRequired = true
            issueDate.fieldType = 4
            issueDate.setDisableFutureDates(true)

            if (data["issueDate"] != null) {
                issueDate.defaultValue = data["issueDate"] as String
            }

            field += issueDate
        }

        run {
            val issueTime = FormField()
            issueTime.fieldType = 5
            issueTime.label = AppResources.resources.getString(R.string.label_issue_time)
            issueTime.tag = "issueTime"
            if (data["issueTime"] != null) {
                issueTime.defaultValue = data["issueTime"] as String
            }
            // This must equal the issue date field's tag above, because it links the time field to
            // that date field by tag.
            issueTime.timeValidationDateTag = "issueDate"
            issueTime.setDisableFutureTime(true)

            field += issueTime
        }

        // This field is added on every call, unlike in the public form, where a configuration flag
        // decides.
        run {
            val file = FormField()
            file.fieldType = 25
            file.tag = "files"
            file.setAllowMultipleImages(true)
            file.label = AppResources.resources.getString(R.string.label_screenshots)

            field += file
        }

        return field
    }
}
